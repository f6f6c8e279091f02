package lb;

import mb.k0_2;

public abstract class ChannelFlowKt {
    public static final kb.f_2 a(kb.f_2 $this$asSafeFlow, la.CoroutineContext context) {
        return withUndispatchedContextCollector($this$asSafeFlow, context);
    }

    /**
     * Runs block with newContext installed, then restores the old state even if block throws.
     */
    public static final Object b(la.CoroutineContext oldContext, Object value, Object newContext, va.p_2 block, la.Continuation $completion) {
        Object oldState = k0_2.i(oldContext, newContext);
        Object result;
        try {
            // The delegate reports oldContext, so resumes see the caller's context.
            StackFrameContinuation delegateContinuation = new StackFrameContinuation($completion, oldContext);
            if (!(block instanceof na.a_2)) {
                result = ma.b_2.d(block, value, delegateContinuation);
            } else {
                result = ((va.p_2) wa.k0_2.b(block, 2)).o(value, delegateContinuation);
            }
        } finally {
            k0_2.f(oldContext, oldState);
        }
        if (result == ma.b_2.e()) {
            na.h_2.c($completion);
        }
        return result;
    }

    // Default-argument bridge: bit 4 of the mask takes the thread context elements of the context.
    public static Object c(la.CoroutineContext oldContext, Object value, Object newContext, va.p_2 block, la.Continuation continuation, int mask, Object marker) {
        return withContextUndispatched(oldContext, value, (mask & 4) != 0 ? k0_2.g(oldContext) : newContext, block, continuation);
    }

    /**
     * Collectors that are already SendingCollector or NopCollector pass through unchanged; any other collector is
     * wrapped in UndispatchedContextCollector with the context.
     */
    private static final kb.f_2 d(kb.f_2 $this$ensureSafeFlow, la.CoroutineContext context) {
        if ($this$ensureSafeFlow instanceof SendingCollector) {
            return $this$ensureSafeFlow;
        }
        if ($this$ensureSafeFlow instanceof NopCollector) {
            return $this$ensureSafeFlow;
        }
        return new UndispatchedContextCollector($this$ensureSafeFlow, context);
    }
}
