package lb;

/**
 * Holds an exception while passing every lookup, fold, removal and merge unchanged to the wrapped
 * context.
 */
public final class l_2 implements la.i_2 {
    private final la.i_2 w;

    public final Throwable x;

    public l_2(Throwable exception, la.i_2 delegate) {
        this.w = delegate;
        this.x = exception;
    }

    @Override
    public la.i_2.b_2 f(la.i_2.c_2 key) {
        return this.w.f(key);
    }

    @Override
    public Object F0(Object initial, va.p_2 operation) {
        return this.w.F0(initial, operation);
    }

    @Override
    public la.i_2 j0(la.i_2.c_2 key) {
        return this.w.j0(key);
    }

    @Override
    public la.i_2 l0(la.i_2 context) {
        return this.w.l0(context);
    }
}
