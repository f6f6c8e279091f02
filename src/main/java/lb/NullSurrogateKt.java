/*
 * Three distinct singleton marker symbols, meant to be compared by identity.
 */
package lb;

import kotlinx.coroutines.internal.Symbol;

public abstract class NullSurrogateKt {
    public static final Symbol NULL = new Symbol("NULL");
    public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
    public static final Symbol DONE = new Symbol("DONE");
}
