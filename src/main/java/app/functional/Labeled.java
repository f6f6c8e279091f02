/*
 * Keyed item that also exposes a label, a match test and hashCode.
 */
package app.functional;

public interface Labeled extends Keyed {
    String getKey();

    String getLabel();

    boolean matches(Object other);

    @Override
    int hashCode();
}
