/*
 * Returns the running Kotlin library version string, or null when the Kotlin class cannot be
 * loaded.
 */
package app.components;

public abstract class OptionalLibraryInfo {

  public static String optionalVersion() {
    String version;
    try {
      version = kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
      version = null;
    }
    return version;
  }

}
