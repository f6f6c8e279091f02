/*
 * Represents a date choice as one of two cases: the singleton NoDate.NONE for no date, or
 * SpecificDate wrapping a non-null Calendar. Callers tell the cases apart with instanceof.
 */
package app.pager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Calendar;

public abstract class DateSelection {

    public static final class NoDate extends DateSelection {
        public static final NoDate NONE = new NoDate();

        private NoDate() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class SpecificDate extends DateSelection {
        private final Calendar date;

        public SpecificDate(Calendar calendar) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(calendar, "date");
            // Stores the caller's Calendar reference as given. Calendar is mutable, so later
            // changes to that object show through getDate.
            this.date = calendar;
        }

        public final Calendar getDate() {
            return this.date;
        }
    }

    private DateSelection() {
    }

    public DateSelection(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
