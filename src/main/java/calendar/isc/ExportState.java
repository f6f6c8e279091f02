/*
 * UI state for the export screen, in two variants. CommonState holds each option list with its
 * selected index; ProgressState only says whether work is running. ExportFragment.updateState
 * handles exactly these two and throws on anything else. Both variants are value types whose
 * equals, hashCode and toString cover every field, so two states built from equal fields compare
 * equal.
 */
package calendar.isc;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ExportState {

    private ExportState() {
    }

    /**
     * Full screen content; rendering it also ends any loading display in the fragment.
     */
    public static final class CommonState extends ExportState {
        /**
         * Each selected index points into its matching list, and the fragment passes it straight
         * to Spinner.setSelection with no range check in between.
         */
        private final int destinationSelectedIndex;
        /**
         * Destination entries for DestinationAdapter; the fragment treats a size above 1 as
         * meaning a calendar is offered besides the file.
         */
        private final List destinations;
        /**
         * Filter entries, passed to EventFilterAdapter together with a Context.
         */
        private final List eventFilterResources;
        private final int eventFilterSelectedIndex;
        /**
         * Month span entries for MonthAdapter, selected by monthSelectedIndex.
         */
        private final List monthPeriods;
        private final int monthSelectedIndex;
        /**
         * Initial visibility of the remove-exported button; a RemoveExportedVisibility action can
         * change it until the next CommonState arrives.
         */
        private final boolean removePreviousExportedButtonVisibility;

        /**
         * The three lists must be non-null and are kept by reference, not copied; the indexes and
         * the flag are stored without checks.
         */
        public CommonState(List destinations, int destinationSelectedIndex, List monthPeriods, int monthSelectedIndex, List eventFilterResources, int eventFilterSelectedIndex, boolean removePreviousExportedButtonVisibility) {
            super(null);
            Intrinsics.checkNotNullParameter(destinations, "destinations");
            Intrinsics.checkNotNullParameter(monthPeriods, "monthPeriods");
            Intrinsics.checkNotNullParameter(eventFilterResources, "eventFilterResources");
            this.destinations = destinations;
            this.destinationSelectedIndex = destinationSelectedIndex;
            this.monthPeriods = monthPeriods;
            this.monthSelectedIndex = monthSelectedIndex;
            this.eventFilterResources = eventFilterResources;
            this.eventFilterSelectedIndex = eventFilterSelectedIndex;
            this.removePreviousExportedButtonVisibility = removePreviousExportedButtonVisibility;
        }

        public final int getDestinationSelectedIndex() {
            return this.destinationSelectedIndex;
        }

        public final List getDestinations() {
            return this.destinations;
        }

        public final List getEventFilterResources() {
            return this.eventFilterResources;
        }

        public final int getEventFilterSelectedIndex() {
            return this.eventFilterSelectedIndex;
        }

        public final List getMonthPeriods() {
            return this.monthPeriods;
        }

        public final int getMonthSelectedIndex() {
            return this.monthSelectedIndex;
        }

        public final boolean isRemovePreviousExportedButtonVisibility() {
            return this.removePreviousExportedButtonVisibility;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CommonState)) {
                return false;
            }
            CommonState commonState = (CommonState) other;
            // Fields are compared one by one and lists by their own equals, so two lists with
            // equal elements in the same order match.
            if (!Intrinsics.areEqual(this.destinations, commonState.destinations)) {
                return false;
            }
            if (this.destinationSelectedIndex != commonState.destinationSelectedIndex) {
                return false;
            }
            if (!Intrinsics.areEqual(this.monthPeriods, commonState.monthPeriods)) {
                return false;
            }
            if (this.monthSelectedIndex != commonState.monthSelectedIndex) {
                return false;
            }
            if (!Intrinsics.areEqual(this.eventFilterResources, commonState.eventFilterResources)) {
                return false;
            }
            if (this.eventFilterSelectedIndex != commonState.eventFilterSelectedIndex) {
                return false;
            }
            if (this.removePreviousExportedButtonVisibility != commonState.removePreviousExportedButtonVisibility) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the same seven fields equals uses with a multiplier of 31, so equal states
            // always hash alike. With just the first two fields, the value would be
            // destinations.hashCode() * 31 + destinationSelectedIndex.
            return (((((((((((this.destinations.hashCode() * 31) + Integer.hashCode(this.destinationSelectedIndex)) * 31) + this.monthPeriods.hashCode()) * 31) + Integer.hashCode(this.monthSelectedIndex)) * 31) + this.eventFilterResources.hashCode()) * 31) + Integer.hashCode(this.eventFilterSelectedIndex)) * 31) + Boolean.hashCode(this.removePreviousExportedButtonVisibility);
        }

        @Override
        public String toString() {
            return "Common(destinations=" + destinations + ", destinationSelectedIndex=" + destinationSelectedIndex + ", monthPeriods=" + monthPeriods + ", mountSelectedIndex=" + monthSelectedIndex + ", eventFilterResources=" + eventFilterResources + ", eventFilterSelectedIndex=" + eventFilterSelectedIndex + ", removePreviousExportedButtonVisibility=" + removePreviousExportedButtonVisibility + ")";
        }
    }

    /**
     * Loading flag only; true shows the progress view and disables the content.
     */
    public static final class ProgressState extends ExportState {
        private final boolean progress;

        public ProgressState(boolean isProgress) {
            super(null);
            this.progress = isProgress;
        }

        public final boolean isProgress() {
            return this.progress;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProgressState)) {
                return false;
            }
            // Two progress states are equal exactly when their flags match.
            return this.progress == ((ProgressState) other).progress;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, since the flag is the only field.
            return Boolean.hashCode(this.progress);
        }

        @Override
        public String toString() {
            return "Progress(isProgress=" + this.progress + ")";
        }
    }

    /**
     * Both subclasses reach the private constructor here through super(null); the marker argument
     * is ignored.
     */
    public ExportState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
