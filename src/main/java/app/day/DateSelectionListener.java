/*
 * Adds a callback for a chosen date to the position clicks it inherits.
 */
package app.day;

import java.util.Calendar;

public interface DateSelectionListener extends PositionClickListener {
   void onDateSelected(Calendar date);
}
