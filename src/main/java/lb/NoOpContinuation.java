/*
 * Shared continuation that ignores every result it is given and reports the empty context, for use
 * where a result is to be discarded.
 */
package lb;

final class NoOpContinuation implements la.Continuation {
    public static final NoOpContinuation INSTANCE = new NoOpContinuation();
    private static final la.CoroutineContext context = la.EmptyCoroutineContext.INSTANCE;

    private NoOpContinuation() {
    }

    @Override
    public void resumeWith(Object result) {
    }

    @Override
    public la.CoroutineContext getContext() {
        return context;
    }
}
