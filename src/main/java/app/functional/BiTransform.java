/*
 * Two-argument combine operation exposed as a Kotlin Function2, with a matching mutable stage
 * type.
 */
package app.functional;

import kotlin.jvm.functions.Function2;

public interface BiTransform extends Identity, Function2 {
    BiStage getStage();

    Object combine(Object a, Object b);

    public interface BiStage extends Mutable, Function2 {
    }
}
