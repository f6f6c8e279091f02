package app.breakfast;

import android.content.SharedPreferences;

import exportmodel.ExportFilter;
import exportmodel.ExportSettings;

import ha.c0_2;

import app.arrays.s_2;

import java.util.Iterator;
import java.util.List;

import places.PlaceDataSource;

import app.ui.settings.AppPreferences;

import collections.o_2;

/**
 * Loads and saves export settings in preferences and passes event work to BreakfastScheduler.
 */
public final class ExportSettingsRepository {
    public static final Companion Companion = new Companion(null);
    public static final int EXPORT_BATCH_SIZE = 8;
    private final AppPreferences appPrefs;
    private final List<ExportFilter> eventTypes;
    private final BreakfastScheduler exportEventsDataSource;
    private final List<Integer> monthAmounts;
    private final PlaceDataSource placeDataSource;

    public ExportSettingsRepository(AppPreferences appPrefs2, BreakfastScheduler exportEventsDataSource2, PlaceDataSource placeDataSource2) {
        o_2.f(appPrefs2, "appPrefs");
        o_2.f(exportEventsDataSource2, "exportEventsDataSource");
        o_2.f(placeDataSource2, "placeDataSource");
        this.appPrefs = appPrefs2;
        this.exportEventsDataSource = exportEventsDataSource2;
        this.placeDataSource = placeDataSource2;
        this.eventTypes = ExportFilter.getEntries();
        // Offered export ranges in months, largest first.
        this.monthAmounts = s_2.o(new Integer[]{12, 6, 3, 1});
    }

    public final List<ExportFilter> getEventTypes() {
        return this.eventTypes;
    }

    public final List<Integer> getMonthAmounts() {
        return this.monthAmounts;
    }

    public final String getPlaceName() {
        return this.placeDataSource.getPlaceName();
    }

    public final ExportSettings loadSettings() {
        // A missing or unknown stored name falls back to EkadasiOnly.
        String cachedEventType = this.appPrefs.getString("export_eventType", "EkadasiOnly");
        Iterator it = ExportFilter.getEntries().iterator();
        Object firstOrNull;
        // Linear search for the first filter whose name equals the stored string.
        do {
            if (!it.hasNext()) {
                firstOrNull = null;
                break;
            }
            firstOrNull = it.next();
        } while (!o_2.a(((ExportFilter) firstOrNull).name(), cachedEventType));
        ExportFilter found = (ExportFilter) firstOrNull;
        ExportFilter eventType = found == null ? ExportFilter.EkadasiOnly : found;
        // The month amount is 0 when never saved.
        return new ExportSettings(AppPreferences.getInt$default(this.appPrefs, "remote_calendar_index", 0, 2, (Object) null), this.appPrefs.getInt("export_monthAmount", 0), eventType);
    }

    public final void saveSettings(ExportSettings settings) {
        o_2.f(settings, "settings");
        // Writes all three keys in one edit; they are the same keys loadSettings reads.
        this.appPrefs.edit(editor -> applySettings(settings, (SharedPreferences.Editor) editor));
    }

    public final Object getEvents(la.e_2<? super List<Long>> $completion) {
        return this.exportEventsDataSource.hasPendingExport($completion);
    }

    public final Object saveEvents(List<Long> events, la.e_2<? super c0_2> $completion) {
        Object saveTimestamps = this.exportEventsDataSource.saveTimestamps(events, $completion);
        // A ma.b_2.e() result is passed through; otherwise unit is returned.
        return saveTimestamps == ma.b_2.e() ? saveTimestamps : c0_2.a;
    }

    public final Object clearEvents(la.e_2<? super c0_2> $completion) {
        Object clearExports = this.exportEventsDataSource.clearExports($completion);
        return clearExports == ma.b_2.e() ? clearExports : c0_2.a;
    }

    public final Object loadEvents(la.e_2<? super List<ExportEvent>> $completion) {
        return this.exportEventsDataSource.loadExports($completion);
    }

    public final Object exportEvents(ExportSettings settings, la.e_2<? super List<ExportEvent>> $completion) {
        return this.exportEventsDataSource.buildNotifications(settings.getFilter(), settings.getMonthAmount(), $completion);
    }

    public static c0_2 applySettings(ExportSettings settings, SharedPreferences.Editor editor) {
        return writeSettings(settings, editor);
    }

    /**
     * The filter is stored by enum name, so renaming a constant makes saved values fall back to
     * EkadasiOnly.
     */
    private static final c0_2 writeSettings(ExportSettings settings, SharedPreferences.Editor $this$edit) {
        o_2.f($this$edit, "$this$edit");
        $this$edit.putInt("remote_calendar_index", settings.getRemoteCalendarIndex());
        $this$edit.putInt("export_monthAmount", settings.getMonthAmount());
        $this$edit.putString("export_eventType", settings.getFilter().name());
        return c0_2.a;
    }

    public static final class Companion {
        public Companion(wa.h_2 marker) {
            this();
        }

        private Companion() {
        }
    }
}
