package la;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import collections.h_2;
import collections.o_2;

/**
 * Lets a continuation resume at most once; the state lives in result and changes only by
 * compare-and-set.
 */
public final class k_2 implements e_2, na.e_2 {
    private static final a_2 x = new a_2(null);
    private static final AtomicReferenceFieldUpdater y;
    private final e_2 w;
    private volatile Object result;

    private static final class a_2 {
        public a_2(h_2 marker) {
            this();
        }

        private a_2() {
        }
    }

    public k_2(e_2 delegate, Object result) {
        o_2.f(delegate, "delegate");
        this.w = delegate;
        this.result = result;
    }

    static {
        AtomicReferenceFieldUpdater referenceFieldUpdater = AtomicReferenceFieldUpdater.newUpdater(k_2.class, Object.class, "result");
        y = referenceFieldUpdater;
    }

    @Override
    public void C(Object result) {
        // Retries when another thread changes result between the read and the compare-and-set.
        while (true) {
            Object cur = this.result;
            ma.a_2 coroutineSingletons = ma.a_2.UNDECIDED;
            // Still UNDECIDED: store the outcome in place of the marker and return.
            if (cur == coroutineSingletons) {
                if (y.compareAndSet(this, coroutineSingletons, result)) {
                    return;
                }
            } else if (cur == ma.b_2.e()) {
                if (y.compareAndSet(this, ma.b_2.e(), ma.a_2.RESUMED)) {
                    this.w.C(result);
                    return;
                }
            } else {
                // Any other state means a second resume.
                throw new IllegalStateException("Already resumed");
            }
        }
    }

    @Override
    public i_2 d() {
        return this.w.d();
    }

    @Override
    public na.e_2 g() {
        e_2 continuation = this.w;
        return continuation instanceof na.e_2 ? (na.e_2) continuation : null;
    }

    @Override
    public String toString() {
        return "SafeContinuation for " + this.w;
    }
}
