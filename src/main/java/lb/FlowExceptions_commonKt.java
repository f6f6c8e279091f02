/*
 * Rethrows the abort unless the given owner raised it, so each owner handles only its own aborts.
 */
package lb;

public abstract class FlowExceptions_commonKt {
    public static final void checkOwnership(AbortFlowException $this$throwIfNotOwner, Object owner) {
        if ($this$throwIfNotOwner.owner != owner) {
            throw $this$throwIfNotOwner;
        }
    }
}
