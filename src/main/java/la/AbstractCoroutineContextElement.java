package la;

import app.functions.p_2;

import collections.o_2;

/**
 * Base for a context element bound to one key; fold, lookup, removal and merge all go through
 * shared helpers.
 */
public abstract class a_2 implements i_2.b_2 {
    private final i_2.c_2 w;

    @Override
    public i_2.c_2 getKey() {
        return this.w;
    }

    public a_2(i_2.c_2 key) {
        o_2.f(key, "key");
        this.w = key;
    }

    @Override
    public Object F0(Object initial, p_2 operation) {
        return i_2.b_2.a_2.a(this, initial, operation);
    }

    @Override
    public i_2.b_2 f(i_2.c_2 key) {
        return i_2.b_2.a_2.b(this, key);
    }

    @Override
    public i_2 j0(i_2.c_2 key) {
        return i_2.b_2.a_2.c(this, key);
    }

    @Override
    public i_2 l0(i_2 context) {
        return i_2.b_2.a_2.d(this, context);
    }
}
