/*
 * Collector that discards each emitted value and returns at once without suspending; ChannelFlowKt
 * passes it through without wrapping it.
 */
package lb;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class NopCollector implements FlowCollector {
    public static final NopCollector INSTANCE;

    static {
        NopCollector nopCollector = new NopCollector();
        INSTANCE = nopCollector;
    }

    @Override
    public Object emit(Object value, la.Continuation continuation) {
        return Unit.INSTANCE;
    }

    private NopCollector() {
    }
}
