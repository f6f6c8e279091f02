/*
 * Declares a two-argument callback over plain Objects that returns an Object.
 */
package app.functions;

import kotlin.Function;

public interface Function2 extends Function {
    Object invoke(Object arg1, Object arg2);
}
