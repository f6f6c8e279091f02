/*
 * Declares a one-argument callback over plain Objects that returns an Object.
 */
package app.functions;

import kotlin.Function;

public interface Function1 extends Function {
    Object invoke(Object arg1);
}
