package la;

import java.io.Serializable;

import app.functions.p_2;

import collections.o_2;

/**
 * Empty context: lookups find nothing, removals and folds change nothing, and merging returns the
 * other context unchanged.
 */
public final class j_2 implements i_2, Serializable {
    public static final j_2 w = new j_2();

    @Override
    public i_2.b_2 f(i_2.c_2 key) {
        o_2.f(key, "key");
        return null;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    private j_2() {
    }

    @Override
    public Object F0(Object initial, p_2 operation) {
        o_2.f(operation, "operation");
        return initial;
    }

    @Override
    public i_2 j0(i_2.c_2 key) {
        o_2.f(key, "key");
        return this;
    }

    @Override
    public i_2 l0(i_2 context) {
        o_2.f(context, "context");
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
