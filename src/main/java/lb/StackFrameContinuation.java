package lb;

/**
 * Forwards each resume to the delegate, but reports the context it was given.
 */
final class StackFrameContinuation implements la.Continuation, na.e_2 {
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
    public na.e_2 getCallerFrame() {
        la.Continuation continuation = this.uCont;
        return continuation instanceof na.e_2 ? (na.e_2) continuation : null;
    }
}
