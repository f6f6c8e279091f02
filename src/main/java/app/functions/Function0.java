/*
 * Declares a no-argument callback that returns an Object, typed as a Kotlin Function.
 */
package app.functions;

import kotlin.Function;

public interface Function0 extends Function {
    Object invoke();
}
