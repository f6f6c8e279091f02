/*
 * Adapts a SendChannel to a FlowCollector. Collecting a flow into it sends each value to the
 * channel and suspends whenever the send suspends.
 */
package lb;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class SendingCollector implements FlowCollector {
    private final SendChannel channel;

    public SendingCollector(SendChannel channel) {
        this.channel = channel;
    }

    @Override
    public Object emit(Object value, la.Continuation continuation) {
        // Sends each value to the channel; a COROUTINE_SUSPENDED result is returned unchanged.
        Object send = this.channel.send(value, continuation);
        // Any other send result becomes unit, the value emit returns when it finishes without
        // suspending.
        return send == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? send : Unit.INSTANCE;
    }
}
