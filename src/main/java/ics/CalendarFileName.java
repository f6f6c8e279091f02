/*
 * Builds the file name for a calendar export from today's date, the export filter and the number
 * of months in the export settings.
 */
package ics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import export.ExportFilter;
import export.ExportSettings;

public final class CalendarFileName {
    /**
     * Pattern gives eight digits, year then month then day. SimpleDateFormat is not thread-safe,
     * and this instance is shared by every call on one object.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    
    private final String formatToday() {
        return dateFormat.format(Calendar.getInstance().getTime());
    }
    
    private final String eventFilterName(ExportFilter filter) {
        // Maps each of the three filters to the plural word used in the name. Any other value
        // throws instead of returning a name.
        switch (filter) {
            case AllEvents -> {
                return "events";
            }
            case FestivalAndEkadasi -> {
                return "festivals";
            }
            case EkadasiOnly -> {
                return "ekadasis";
            }
            default -> throw new NoWhenBranchMatchedException();
        }
    }
    
    public final String buildFileName(ExportSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        // The date is read from the clock at call time in the default time zone. For example,
        // filter EkadasiOnly with 3 months gives vcal_<yyyyMMdd>_ekadasis_3months.ics.
        return ("vcal_" + formatToday() + '_' + eventFilterName(settings.getFilter()) + '_' + settings.getMonths() + "months.ics");
    }
    
    private static final class ConstructorHelper {
        private ConstructorHelper() {
        }
        
        public ConstructorHelper(DefaultConstructorMarker $constructor_marker) { this(); }
    }
    
    public static final int $stable = (1 << 3);
    
    private static final ConstructorHelper helper = new ConstructorHelper(null);
}
