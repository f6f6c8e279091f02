/*
 * Integer state flow built on a shared flow that replays only its latest value and has an
 * unbounded extra buffer that drops the oldest value on overflow. getValue and increment both read
 * the last replayed value while holding the flow's own lock, so two increments cannot both read
 * the same starting value.
 */
package lb;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

final class SubscriptionCountStateFlow extends SharedFlowImpl implements StateFlow {
    public SubscriptionCountStateFlow(int initialState) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        // Seeds the replay cache so getValue has a value to read from the start.
        tryEmit(Integer.valueOf(initialState));
    }

    @Override
    public Integer getValue() {
        Integer intValue;
        SubscriptionCountStateFlow counterStateFlow = this;
        synchronized (counterStateFlow) {
            intValue = ((Number) getLastReplayedLocked()).intValue();
        }
        return intValue;
    }

    // Adds the delta to the current value and emits the sum while holding the lock.
    public final boolean increment(int delta) {
        boolean emitted;
        SubscriptionCountStateFlow counterStateFlow = this;
        synchronized (counterStateFlow) {
            emitted = tryEmit(((Number) getLastReplayedLocked()).intValue() + delta);
        }
        return emitted;
    }
}
