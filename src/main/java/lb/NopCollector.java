package lb;

import ha.c0_2;

/**
 * Collector that drops every value and returns unit at once.
 */
public final class p_2 implements kb.f_2 {
    public static final p_2 w;

    static {
        p_2 nopCollector = new p_2();
        w = nopCollector;
    }

    @Override
    public Object a(Object value, la.e_2 continuation) {
        return c0_2.a;
    }

    private p_2() {
    }
}
