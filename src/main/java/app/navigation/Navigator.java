/*
 * Receives one batch of commands at a time, in posting order.
 */
package app.navigation;

public interface Navigator {
  void applyCommands(com.github.terrakok.cicerone.Command[] commands);
}
