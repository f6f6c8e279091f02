/*
 * Converts export domain values into what the export screen shows. A destination becomes a
 * DestinationTitle, a filter becomes a string resource id, and a CalendarInfo becomes a calendar
 * destination. It keeps no state and is reached through its single INSTANCE.
 */
package calendar.isc;

import export.CalendarInfo;
import export.ExportDestination;
import export.ExportFilter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import nrs.sankarsana.vCal.R;

import app.ui.Text;

public final class ExportMapper {
    public static final ExportMapper INSTANCE = new ExportMapper();

    /**
     * Maps each ExportFilter ordinal to a fixed case number for the switch below, so the switch
     * does not depend on enum declaration order. A constant missing at run time is skipped, leaves
     * 0 in the table and falls to default.
     */
    public static class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] iArr = new int[ExportFilter.values().length];
            try {
                iArr[ExportFilter.AllEvents.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                iArr[ExportFilter.EkadasiOnly.ordinal()] = 2;
            } catch (NoSuchFieldError e2) {
            }
            try {
                iArr[ExportFilter.FestivalAndEkadasi.ordinal()] = 3;
            } catch (NoSuchFieldError e3) {
            }
            $EnumSwitchMapping$0 = iArr;
        }
    }

    private ExportMapper() {
    }

    public final DestinationTitle toDestinationTitle(ExportDestination destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        // A file destination gets a fixed localized title and a calendar destination shows its own
        // name as plain text; any other subtype throws.
        if (destination instanceof ExportDestination.FileDestination) {
            return new DestinationTitle(Text.Companion.ofResource(R.string.export_to_file));
        }
        if (destination instanceof ExportDestination.CalendarDestination) {
            return new DestinationTitle(Text.Companion.ofString(((ExportDestination.CalendarDestination) destination).getName()));
        }
        throw new NoWhenBranchMatchedException();
    }

    public final int getEventFilterTitleRes(ExportFilter eventType) {
        Intrinsics.checkNotNullParameter(eventType, "eventType");
        // EkadasiOnly indexes the table to 2 and returns only_ekadasi; an unmapped value reads 0
        // and throws.
        switch (WhenMappings.$EnumSwitchMapping$0[eventType.ordinal()]) {
            case 1:
                return R.string.all_events;
            case 2:
                return R.string.only_ekadasi;
            case 3:
                return R.string.ekadsi_and_festivals;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final ExportDestination.CalendarDestination toDestinationItem(CalendarInfo calendar) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        // Keeps only the calendar's id and name.
        return new ExportDestination.CalendarDestination(calendar.getId(), calendar.getName());
    }
}
