/*
 * Pairs a continuation with a separate context. getContext returns the stored context, while
 * resumes and caller-frame lookups go to uCont. withContextUndispatched builds it with the
 * caller's old context.
 */
package lb;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Forwards each resume to the delegate, but reports the context it was given.
 */
final class StackFrameContinuation implements la.Continuation, CoroutineStackFrame {
    private final la.Continuation uCont;
    private final la.CoroutineContext context;

    public StackFrameContinuation(la.Continuation uCont, la.CoroutineContext context) {
        this.uCont = uCont;
        this.context = context;
    }

    @Override
    public la.CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public void resumeWith(Object result) {
        this.uCont.resumeWith(result);
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        la.Continuation continuation = this.uCont;
        // Null when uCont is not a stack frame, which ends the reported frame chain here.
        return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
    }
}
