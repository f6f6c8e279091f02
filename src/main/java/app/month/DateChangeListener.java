/*
 * Date-select listener with an extra date-change callback in milliseconds.
 */
package app.month;

public interface DateChangeListener extends DateSelectListener {
    void onDateChange(long dateMillis);
}
