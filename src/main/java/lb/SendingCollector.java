package lb;

import ha.c0_2;

public final class w_2 implements kb.f_2 {
    private final jb.w_2 w;

    public w_2(jb.w_2 channel2) {
        this.w = channel2;
    }

    @Override
    public Object a(Object value, la.e_2 continuation) {
        // Sends each value to the channel; a ma.b_2.e() result is returned unchanged.
        Object send = this.w.k(value, continuation);
        return send == ma.b_2.e() ? send : c0_2.a;
    }
}
