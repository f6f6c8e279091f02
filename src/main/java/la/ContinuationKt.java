package la;

import ha.c0_2;
import ha.s_2;

import app.functions.p_2;

import collections.o_2;

public abstract class g_2 {
    public static final e_2 a(p_2 $this$createCoroutine, Object receiver, e_2 completion) {
        o_2.f($this$createCoroutine, "<this>");
        o_2.f(completion, "completion");
        // The created continuation is wrapped in k_2, so only one resume goes through.
        return new k_2(ma.b_2.c(ma.b_2.a($this$createCoroutine, receiver, completion)), ma.b_2.e());
    }

    public static final void b(p_2 $this$startCoroutine, Object receiver, e_2 completion) {
        o_2.f($this$startCoroutine, "<this>");
        o_2.f(completion, "completion");
        e_2 $this$resume$iv = ma.b_2.c(ma.b_2.a($this$startCoroutine, receiver, completion));
        // Starts the body at once by resuming it; nothing is returned.
        $this$resume$iv.C(s_2.b(c0_2.a));
    }
}
