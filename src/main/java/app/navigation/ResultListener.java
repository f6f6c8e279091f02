/*
 * Callback that gets the data sent for the key it listens on.
 */
package app.navigation;

public interface ResultListener {
  void onResult(Object result);
}
