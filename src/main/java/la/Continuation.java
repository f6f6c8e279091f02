package la;

public interface Continuation<T> {
    CoroutineContext getContext();

    /**
     * Called with the outcome; SafeContinuation rejects a second call.
     */
    void resumeWith(Object result);
}
