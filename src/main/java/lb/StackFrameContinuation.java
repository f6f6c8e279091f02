package lb;

/**
 * Forwards each resume to the delegate, but reports the context it was given.
 */
final class x_2 implements la.e_2, na.e_2 {
    private final la.e_2 w;
    private final la.i_2 x;

    public x_2(la.e_2 delegate2, la.i_2 context2) {
        this.w = delegate2;
        this.x = context2;
    }

    @Override
    public la.i_2 d() {
        return this.x;
    }

    @Override
    public void C(Object result) {
        this.w.C(result);
    }

    @Override
    public na.e_2 g() {
        la.e_2 continuation = this.w;
        return continuation instanceof na.e_2 ? (na.e_2) continuation : null;
    }
}
