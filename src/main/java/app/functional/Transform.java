/*
 * One-argument mapping exposed as a Kotlin Function1, with a matching mutable stage type.
 */
package app.functional;

import kotlin.jvm.functions.Function1;

public interface Transform extends Identity, Function1 {
    Stage getStage();

    Object get(Object input);

    public interface Stage extends Mutable, Function1 {
    }
}
