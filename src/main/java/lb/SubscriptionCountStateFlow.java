package lb;

import kb.i0_2;

final class y_2 extends kb.z_2 implements i0_2 {
    public y_2(int initialState) {
        // Replay of one with DROP_OLDEST keeps only the latest count.
        super(1, Integer.MAX_VALUE, jb.a_2.DROP_OLDEST);
        k(Integer.valueOf(initialState));
    }

    @Override
    public Integer getValue() {
        Integer intValue;
        y_2 counterStateFlow = this;
        synchronized (counterStateFlow) {
            intValue = ((Number) N()).intValue();
        }
        return intValue;
    }

    // Adds the delta to the current value and emits the sum while holding the lock.
    public final boolean b0(int delta) {
        boolean emitted;
        y_2 counterStateFlow = this;
        // Read and emit under the same lock, so concurrent deltas are not lost.
        synchronized (counterStateFlow) {
            emitted = k(((Number) N()).intValue() + delta);
        }
        return emitted;
    }
}
