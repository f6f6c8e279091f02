/*
 * Holds the registry and the key under which a result listener was registered.
 */
package app.navigation;

public final class ResultCancellable implements Cancellable {

  public final ResultRegistry registry;

  public final String key;

  public ResultCancellable(ResultRegistry registry, String key) {
    this.registry = registry;
    this.key = key;
  }

}
