/*
 * Holds one static method whose body does nothing.
 */
package app.alarm;

public abstract class AlarmStubs {
    public static final void noop() {
    }
}
