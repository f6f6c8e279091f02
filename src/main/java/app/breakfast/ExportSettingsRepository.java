/*
 * Connects export settings stored in app preferences with the scheduler that builds and tracks
 * exported events. loadSettings reads the calendar index, the month span and the filter, with
 * defaults. saveSettings writes the same three keys back, so the key names must match between the
 * two methods. exportEvents builds events from a settings object's filter and month span.
 * getEvents, saveEvents, hasEvents and clearEvents are suspending pass-throughs to the scheduler,
 * returning COROUTINE_SUSPENDED when it suspends.
 */
package app.breakfast;

import android.content.SharedPreferences;

import export.ExportFilter;
import export.ExportSettings;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;
import java.util.List;

import app.place.PlaceDataSource;

import app.ui.settings.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ExportSettingsRepository {
    public static final Companion Companion = new Companion(null);
    public static final int EXPORT_BATCH_SIZE = 8;
    private final AppPreferences appPrefs;
    private final List<ExportFilter> eventTypes;
    private final BreakfastScheduler exportEventsDataSource;
    private final List<Integer> monthAmounts;
    private final PlaceDataSource placeDataSource;

    public ExportSettingsRepository(AppPreferences appPrefs, BreakfastScheduler exportEventsDataSource, PlaceDataSource placeDataSource) {
        Intrinsics.checkNotNullParameter(appPrefs, "appPrefs");
        Intrinsics.checkNotNullParameter(exportEventsDataSource, "exportEventsDataSource");
        Intrinsics.checkNotNullParameter(placeDataSource, "placeDataSource");
        this.appPrefs = appPrefs;
        this.exportEventsDataSource = exportEventsDataSource;
        this.placeDataSource = placeDataSource;
        // The filter choices offered are every ExportFilter entry, in declaration order.
        this.eventTypes = ExportFilter.getEntries();
        // Month spans offered to the user, largest first.
        this.monthAmounts = CollectionsKt.listOf(new Integer[]{12, 6, 3, 1});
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
        String cachedEventType = this.appPrefs.getString("export_eventType", "EkadasiOnly");
        // Finds the first filter whose name equals the stored string; a stored value matching no
        // entry leaves firstOrNull null.
        Iterator it = ExportFilter.getEntries().iterator();
        Object firstOrNull;
        do {
            if (!it.hasNext()) {
                firstOrNull = null;
                break;
            }
            firstOrNull = it.next();
        } while (!Intrinsics.areEqual(((ExportFilter) firstOrNull).name(), cachedEventType));
        ExportFilter found = (ExportFilter) firstOrNull;
        // A failed match falls back to EkadasiOnly, the same value used when the key is missing.
        ExportFilter eventType = found == null ? ExportFilter.EkadasiOnly : found;
        // The month amount is 12, the first offered, when never saved.
        return new ExportSettings(AppPreferences.getInt$default(this.appPrefs, "remote_calendar_index", 0, 2, null), this.appPrefs.getInt("export_monthAmount", 12), eventType);
    }

    public final void saveSettings(ExportSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        // All three values go through a single editor inside the edit call, so they are written
        // together.
        this.appPrefs.edit(editor -> applySettings(settings, (SharedPreferences.Editor) editor));
    }

    public final Object getEvents(Continuation<? super List<Long>> completion) {
        // Returns the scheduler's result unchanged; it may be COROUTINE_SUSPENDED, in which case
        // the list of stored ids arrives through the continuation.
        return this.exportEventsDataSource.loadExports(completion);
    }

    public final Object saveEvents(List<Long> events, Continuation<? super Unit> completion) {
        Object result = this.exportEventsDataSource.saveEventIds(events, completion);
        // A COROUTINE_SUSPENDED result is passed through; otherwise unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Object clearEvents(Continuation<? super Unit> completion) {
        Object result = this.exportEventsDataSource.clearExports(completion);
        // Follows the same rule as saveEvents: a suspension marker passes through, and any other
        // result becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Object hasEvents(Continuation<? super Boolean> completion) {
        return this.exportEventsDataSource.hasPendingExport(completion);
    }

    public final Object exportEvents(ExportSettings settings, Continuation<? super List<ExportEvent>> completion) {
        // Only the filter and month amount are used here; the remote calendar index in the
        // settings plays no part in building events.
        return this.exportEventsDataSource.buildEvents(settings.getFilter(), settings.getMonthAmount(), completion);
    }

    /**
     * The edit lambda calls this method, which just forwards to writeSettings.
     */
    public static Unit applySettings(ExportSettings settings, SharedPreferences.Editor editor) {
        return writeSettings(settings, editor);
    }

    private static final Unit writeSettings(ExportSettings settings, SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, "$this$edit");
        editor.putInt("remote_calendar_index", settings.getRemoteCalendarIndex());
        editor.putInt("export_monthAmount", settings.getMonthAmount());
        // The filter is stored by its enum name, which is the string loadSettings matches against.
        editor.putString("export_eventType", settings.getFilter().name());
        return Unit.INSTANCE;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
