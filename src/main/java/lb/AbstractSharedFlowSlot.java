package lb;

/**
 * allocateLocked and freeLocked each act on the slot source passed in.
 */
public abstract class AbstractSharedFlowSlot {
    public abstract boolean allocateLocked(Object slotSource);

    public abstract la.Continuation[] freeLocked(Object slotSource);
}
