/*
 * Enumerates three kinds: Singleton, Factory and Scoped.
 */
package definition;

public enum Kind {
    Singleton,
    Factory,
    Scoped
}
