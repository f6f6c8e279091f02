/*
 * Navigation target identified by the name getScreenName returns.
 */
package app.navigation;

public interface Screen {
  String getScreenName();
}
