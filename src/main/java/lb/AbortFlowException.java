package lb;

import java.util.concurrent.CancellationException;

public final class a_2 extends CancellationException {
    public final transient Object w;

    public a_2(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.w = owner;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Skips capturing the stack; owner tells which caller started the abort.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
