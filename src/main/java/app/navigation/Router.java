/*
 * Base for routers. execute posts commands through its CommandQueue to the attached navigator, and
 * sendResult and addResultListener forward to its ResultRegistry.
 */
package app.navigation;

public abstract class Router {

  private final CommandQueue commandBuffer = new CommandQueue();

  private final ResultRegistry resultRegistry = new ResultRegistry();

  protected final void execute(NavEntry... commands) {
    wa.o_2.f(commands, "commands");
    // All commands from one call travel as one array, so the navigator gets them in a single
    // applyCommands call.
    this.commandBuffer.postCommands(commands);
  }

  public final CommandQueue getCommandBuffer() {
    return this.commandBuffer;
  }

  public final void sendResult(String key, Object data) {
    wa.o_2.f(key, "key");
    wa.o_2.f(data, "data");
    this.resultRegistry.sendResult(key, data);
  }

  public final Cancellable addResultListener(String key, ResultListener listener) {
    wa.o_2.f(key, "key");
    wa.o_2.f(listener, "listener");
    return this.resultRegistry.addListener(key, listener);
  }

}
