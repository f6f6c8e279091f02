/*
 * Flow that can merge a new context, buffer capacity and overflow policy into itself through fuse.
 */
package lb;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FusibleFlow extends Flow {
    Flow fuse(la.CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    abstract class DefaultImpls {
        /**
         * Fills in defaults by mask bit: bit 1 gives the empty context, bit 2 gives capacity -3,
         * and bit 4 gives SUSPEND on overflow. A non-null marker means a super call, which is
         * refused.
         */
        public static Flow fuse$default(FusibleFlow fusibleFlow, la.CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 1) != 0) {
                    context = la.EmptyCoroutineContext.INSTANCE;
                }
                if ((mask & 2) != 0) {
                    capacity = -3;
                }
                if ((mask & 4) != 0) {
                    onBufferOverflow = BufferOverflow.SUSPEND;
                }
                return fusibleFlow.fuse(context, capacity, onBufferOverflow);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
        }
    }
}
