/*
 * No-argument value producer that is also a Kotlin Function0.
 */
package app.functional;

import kotlin.jvm.functions.Function0;

public interface Supplier extends Identity, Function0 {
    Object get();
}
