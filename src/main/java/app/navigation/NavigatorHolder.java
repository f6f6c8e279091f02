/*
 * Attaches or detaches the navigator that receives queued navigation commands.
 */
package app.navigation;

public interface NavigatorHolder {
  void setNavigator(Navigator navigator);
  void removeNavigator();
}
