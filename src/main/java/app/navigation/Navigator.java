package app.navigation;

/**
 * Receives batches of navigation entries in the order they were posted.
 */
public interface Navigator {
  void applyCommands(NavEntry[] commands);
}
