/*
 * Maps each key to one result listener and passes sent data to it.
 */
package app.navigation;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultRegistry {

  private final Map listeners = new LinkedHashMap();

  public final void sendResult(String key, Object data) {
    wa.o_2.f(key, "key");
    wa.o_2.f(data, "data");
    // a listener receives at most one result
    ResultListener listener = (ResultListener) this.listeners.remove(key);
    // Data sent while no listener exists for the key is dropped, not saved.
    if (listener == null) {
      return;
    }
    listener.onResult(data);
  }

  public final Cancellable addListener(String key, ResultListener listener) {
    wa.o_2.f(key, "key");
    wa.o_2.f(listener, "listener");
    // A second listener under the same key replaces the first.
    this.listeners.put(key, listener);
    return new ResultCancellable( (ResultRegistry) this, key );
  }

}
