package lb;

import ha.c0_2;

public final class ChannelFlowOperatorImpl extends ChannelFlowOperator {
    public h_2(kb.e_2 flow, la.CoroutineContext context, int capacity, jb.a_2 onBufferOverflow, int mask, wa.h_2 marker) {
        // Mask bits 2, 4 and 8 pick the empty context, capacity -3 and SUSPEND in place of the
        // passed values.
        this(flow, (mask & 2) != 0 ? la.EmptyCoroutineContext.INSTANCE : context, (mask & 4) != 0 ? -3 : capacity, (mask & 8) != 0 ? jb.a_2.SUSPEND : onBufferOverflow);
    }

    public h_2(kb.e_2 flow, la.CoroutineContext context, int capacity, jb.a_2 onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public kb.e_2 i() {
        return flow;
    }

    @Override
    protected ChannelFlow create(la.CoroutineContext context, int capacity, jb.a_2 onBufferOverflow) {
        return new ChannelFlowOperatorImpl(flow, context, capacity, onBufferOverflow);
    }

    @Override
    protected Object s(kb.f_2 collector, la.Continuation continuation) {
        Object collect = flow.collect(collector, continuation);
        // A ma.b_2.e() result is passed through; anything else becomes unit.
        return collect == ma.b_2.e() ? collect : c0_2.a;
    }
}
