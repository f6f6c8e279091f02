/*
 * Signals that a stream was reset, as an IOException whose message and public field both carry the
 * reset's ErrorCode.
 */
package http2;

import java.io.IOException;

public final class StreamResetException extends IOException {
   public final ErrorCode errorCode;

   public StreamResetException(ErrorCode errorCode) {
      super("stream was reset: " + errorCode);
      this.errorCode = errorCode;
   }
}
