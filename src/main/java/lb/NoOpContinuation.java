package lb;

/**
 * Continuation that ignores every resume and reports the empty context.
 */
final class o_2 implements la.e_2 {
    public static final o_2 w = new o_2();
    private static final la.i_2 x = la.j_2.w;

    private o_2() {
    }

    @Override
    public void C(Object result) {
    }

    @Override
    public la.i_2 d() {
        return x;
    }
}
