/*
 * A single empty continuation array that callers can share instead of allocating a new one.
 */
package lb;

public abstract class AbstractSharedFlowKt {
    public static final la.Continuation[] EMPTY_RESUMES = new la.Continuation[0];
}
