/*
 * Helpers that run a suspending block under a different context on the current thread without
 * dispatching, and that wrap a flow collector so its emissions run this way.
 * withContextUndispatched swaps in the new thread context and runs the block with a continuation
 * built around the caller's. It then restores the previous thread state before returning, whether
 * the block finished, suspended or threw.
 */
package lb;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class ChannelFlowKt {
    public static final FlowCollector access$withUndispatchedContextCollector(FlowCollector $this$asSafeFlow, la.CoroutineContext context) {
        return withUndispatchedContextCollector($this$asSafeFlow, context);
    }

    public static final Object withContextUndispatched(la.CoroutineContext oldContext, Object value, Object newContext, Function2 block, la.Continuation $completion) {
        // The saved state must be handed back to restoreThreadContext below; the finally block
        // makes sure this happens even if the block throws.
        Object oldState = ThreadContextKt.updateThreadContext(oldContext, newContext);
        Object result;
        try {
            // The block receives a wrapper built from the caller's continuation and oldContext,
            // not the caller's continuation itself.
            StackFrameContinuation delegateContinuation = new StackFrameContinuation($completion, oldContext);
            // A block that is not a BaseContinuationImpl goes through wrapWithContinuationImpl;
            // otherwise it is called directly as a two-argument function.
            if (!(block instanceof BaseContinuationImpl)) {
                result = IntrinsicsKt.wrapWithContinuationImpl(block, value, delegateContinuation);
            } else {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(value, delegateContinuation);
            }
        } finally {
            ThreadContextKt.restoreThreadContext(oldContext, oldState);
        }
        // A suspended result is reported to the debug probes against the caller's continuation,
        // then returned as it is.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }

    // Default-argument bridge: bit 4 of the mask takes the thread context elements of the context.
    public static Object withContextUndispatched$default(la.CoroutineContext oldContext, Object value, Object newContext, Function2 block, la.Continuation continuation, int mask, Object marker) {
        return withContextUndispatched(oldContext, value, (mask & 4) != 0 ? ThreadContextKt.threadContextElements(oldContext) : newContext, block, continuation);
    }

    /**
     * Collectors that are already SendingCollector or NopCollector pass through unchanged; any other collector is
     * wrapped in UndispatchedContextCollector with the context.
     */
    private static final FlowCollector withUndispatchedContextCollector(FlowCollector $this$ensureSafeFlow, la.CoroutineContext context) {
        if ($this$ensureSafeFlow instanceof SendingCollector) {
            return $this$ensureSafeFlow;
        }
        if ($this$ensureSafeFlow instanceof NopCollector) {
            return $this$ensureSafeFlow;
        }
        return new UndispatchedContextCollector($this$ensureSafeFlow, context);
    }
}
