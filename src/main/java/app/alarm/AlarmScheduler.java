/*
 * Arranges for an alarm to fire at an epoch-millisecond time.
 */
package app.alarm;

public interface AlarmScheduler {
    void schedule(long timeMillis);
}
