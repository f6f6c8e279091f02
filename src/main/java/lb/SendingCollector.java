package lb;

import kotlin.Unit;

public final class SendingCollector implements kb.f_2 {
    private final jb.w_2 channel;

    public SendingCollector(jb.w_2 channel) {
        this.channel = channel;
    }

    @Override
    public Object emit(Object value, la.Continuation continuation) {
        // Sends each value to the channel; a ma.b_2.e() result is returned unchanged.
        Object send = this.channel.send(value, continuation);
        return send == ma.b_2.e() ? send : c0_2.a;
    }
}
