/*
 * Executor that runs each command later on the given Looper's thread; execute returns without
 * waiting for it.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {

  private final Handler handler;

  public HandlerExecutor(Looper looper) {
    this.handler = new Handler(looper);
  }

  @Override
  public final void execute(Runnable command) {
    this.handler.post(command);
  }

}
