/*
 * Receives flow-control window changes, either for one stream, identified by id, or for the whole
 * connection. It also provides a shared listener that ignores both.
 */
package http2;

import sd.WindowCounter;

public interface StreamWindowListener {
   void onStreamWindowUpdate(int streamId, WindowCounter windowCounter, long bytesAvailable);

   void onConnectionWindowUpdate(WindowCounter windowCounter);

   public static final class NoOpStreamWindowListener implements StreamWindowListener {
      public static final StreamWindowListener.NoOpStreamWindowListener INSTANCE;

      private NoOpStreamWindowListener() {
      }

      @Override
      public void onStreamWindowUpdate(int streamId, WindowCounter windowCounter, long bytesAvailable) {
      }

      @Override
      public void onConnectionWindowUpdate(WindowCounter windowCounter) {
      }

      static {
         // Built once in the static initializer, and the private constructor prevents any other
         // instance, so INSTANCE is the only one.
         StreamWindowListener.NoOpStreamWindowListener instance = new StreamWindowListener.NoOpStreamWindowListener();
         INSTANCE = instance;
      }
   }
}
