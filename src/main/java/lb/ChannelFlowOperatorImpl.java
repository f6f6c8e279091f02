/*
 * A channel flow operator over an upstream flow. create rebuilds it around the same upstream with
 * new context, capacity and overflow settings. dropChannelOperators hands back the bare upstream,
 * and flowCollect collects the upstream straight into the given collector.
 */
package lb;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelFlowOperatorImpl extends ChannelFlowOperator {
    /**
     * Example: mask 6 sets bits 2 and 4, so the context becomes empty and the capacity -3, while
     * the given onBufferOverflow is kept.
     */
    public ChannelFlowOperatorImpl(Flow flow, la.CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, DefaultConstructorMarker marker) {
        // Mask bits 2, 4 and 8 pick the empty context, capacity -3 and SUSPEND in place of the
        // passed values.
        this(flow, (mask & 2) != 0 ? la.EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    public ChannelFlowOperatorImpl(Flow flow, la.CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public Flow dropChannelOperators() {
        return flow;
    }

    @Override
    protected ChannelFlow create(la.CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // Only the settings change; the same upstream flow instance is reused.
        return new ChannelFlowOperatorImpl(flow, context, capacity, onBufferOverflow);
    }

    @Override
    protected Object flowCollect(FlowCollector collector, la.Continuation continuation) {
        // collect may suspend; the caller learns this only through the COROUTINE_SUSPENDED marker
        // passed back below.
        Object collect = flow.collect(collector, continuation);
        // A COROUTINE_SUSPENDED result is passed through; anything else becomes unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
