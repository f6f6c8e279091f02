package lb;

/**
 * a and b each act on the slot source passed in.
 */
public abstract class d_2 {
    public abstract boolean a(Object slotSource);

    public abstract la.e_2[] b(Object slotSource);
}
