/*
 * Pairs a Router with the holder that a navigator attaches to. getNavigatorHolder returns the
 * router's own CommandQueue, so commands the router executes reach whichever navigator is set
 * there. Companion.getInstance builds one around either a new ScreenNavigator or a given router.
 */
package app.navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Cicerone {

  public static final Companion Companion = new Companion(null);

  private final Router router;

  public Cicerone(Router router, DefaultConstructorMarker defaultConstructorMarker) {
    this(router);
  }

  public final NavigatorHolder getNavigatorHolder() {
    return this.router.getCommandBuffer();
  }

  public final Router getRouter() {
    return this.router;
  }

  private Cicerone(Router router) {
    this.router = router;
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final Cicerone getInstance() {
      return getInstance(new ScreenNavigator());
    }

    public final Cicerone getInstance(Router customRouter) {
      wa.o_2.f(customRouter, "customRouter");
      return new Cicerone(customRouter, null);
    }

    private Companion() {
    }

  }

}
