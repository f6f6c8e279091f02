/*
 * Wraps a delegate continuation and keeps its state in result, which starts with the value passed
 * to the constructor. From UNDECIDED, a resume stores its outcome in place of the marker. From
 * COROUTINE_SUSPENDED, a resume moves the state to RESUMED and passes the outcome to the delegate.
 * The context and the caller frame both come from the delegate.
 */
package la;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import collections.DefaultConstructorMarker;
import collections.Intrinsics;

/**
 * Lets a continuation resume at most once; the state lives in result and changes only by
 * compare-and-set.
 */
public final class SafeContinuation implements Continuation, CoroutineStackFrame {
    private static final Companion Companion = new Companion(null);
    /**
     * Built once in the static block over the field named "result", so that field's name and type
     * must stay as declared.
     */
    private static final AtomicReferenceFieldUpdater RESULT;
    private final Continuation delegate;
    /**
     * Volatile, so each loop pass in resumeWith reads the latest state before its compare-and-set.
     */
    private volatile Object result;

    private static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public SafeContinuation(Continuation delegate, Object result) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        this.result = result;
    }

    static {
        AtomicReferenceFieldUpdater referenceFieldUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
        RESULT = referenceFieldUpdater;
    }

    @Override
    public void resumeWith(Object result) {
        // Retries when another thread changes result between the read and the compare-and-set.
        while (true) {
            Object cur = this.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
            // Still UNDECIDED: store the outcome in place of the marker and return.
            if (cur == coroutineSingletons) {
                // Example: when two threads resume an UNDECIDED continuation, one wins here; the
                // other loops, sees the stored outcome and throws.
                if (RESULT.compareAndSet(this, coroutineSingletons, result)) {
                    return;
                }
            } else if (cur == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                // RESUMED is set before the delegate runs, so a concurrent second resume throws
                // instead of resuming the delegate twice.
                if (RESULT.compareAndSet(this, IntrinsicsKt.getCOROUTINE_SUSPENDED(), CoroutineSingletons.RESUMED)) {
                    this.delegate.resumeWith(result);
                    return;
                }
            } else {
                // Any other state means a second resume.
                throw new IllegalStateException("Already resumed");
            }
        }
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        // Null when the delegate is not a stack frame, which ends the reported frame chain here.
        return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
    }

    @Override
    public String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
