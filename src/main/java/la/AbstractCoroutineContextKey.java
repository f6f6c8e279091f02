package la;

import app.functions.l_2;

import collections.o_2;

public abstract class b_2 implements i_2.c_2 {
    private final l_2 w;
    private final i_2.c_2 x;

    public b_2(i_2.c_2 baseKey, l_2 safeCast) {
        o_2.f(baseKey, "baseKey");
        o_2.f(safeCast, "safeCast");
        this.w = safeCast;
        // A key built on another b_2 takes over its base key, so nested keys all compare against
        // one root.
        this.x = baseKey instanceof b_2 ? ((b_2) baseKey).x : baseKey;
    }

    public final boolean a(i_2.c_2 key) {
        o_2.f(key, "key");
        // Matches this key itself or its root key.
        return key == this || this.x == key;
    }

    public final i_2.b_2 b(i_2.b_2 element) {
        o_2.f(element, "element");
        return (i_2.b_2) this.w.i(element);
    }
}
