/*
 * Callback receiving a chosen date as epoch milliseconds.
 */
package app.month;

public interface DateSelectListener {
    void onDateSelected(long dateMillis);
}
