/*
 * Extends Kotlin's Function marker type and declares no methods of its own.
 */
package app.functions;

import kotlin.Function;

public abstract interface Function7
  extends Function
{
}
