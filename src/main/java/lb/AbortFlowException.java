/*
 * Cancellation exception that carries the object that raised it, so code that catches it can tell
 * its own abort from another one.
 */
package lb;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient Object owner;

    public AbortFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Skips stack capture and leaves the trace empty, which keeps creating this exception
        // cheap.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
