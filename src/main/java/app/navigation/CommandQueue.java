/*
 * Delivers batches of navigation commands to a navigator and holds them while none is attached.
 * postCommands defers each batch to the main thread, where it is applied at once if a navigator is
 * set and queued otherwise. setNavigator replays the queue in arrival order, then empties it.
 */
package app.navigation;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class CommandQueue implements NavigatorHolder {

  private final List<com.github.terrakok.cicerone.Command[]> pendingCommands = new ArrayList<>();

  private Navigator navigator;

  private final Handler handler = new Handler(Looper.getMainLooper());

  private final void dispatchCommands(com.github.terrakok.cicerone.Command[] commands) {
    Unit unit;
    Navigator navigator = this.navigator;
    if (navigator != null) {
      navigator.applyCommands(commands);
      unit = Unit.INSTANCE;
    }
    else {
      unit = null;
    }
    // unit is null only when no navigator was set, so the batch waits for the next setNavigator
    // call.
    if (unit == null) {
      this.pendingCommands.add(commands);
    }
  }

  @Override
  public void removeNavigator() {
    this.navigator = null;
  }

  @Override
  public void setNavigator(Navigator navigator) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
    this.navigator = navigator;
    for (com.github.terrakok.cicerone.Command[] commands : this.pendingCommands) {
      navigator.applyCommands(commands);
    }
    this.pendingCommands.clear();
  }

  public final void postCommands(com.github.terrakok.cicerone.Command[] commands) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commands, "commands");
    this.handler.post(() -> {
      dispatchCommands(commands);
    });
  }

}
