/*
 * Adapts a one-argument function into a LiveData observer, passing each emitted value straight to
 * it.
 */
package app.description;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverAdapter implements Observer, FunctionAdapter {
  private final Function1 function;

  ObserverAdapter(final Function1 function) {
    super();
    this.function = function;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return this.function;
  }

  @Override
  public final void onChanged(Object value) {
    this.function.invoke(value);
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof Observer && other instanceof FunctionAdapter) {
      // Another object is equal when it is also an observer function adapter wrapping an equal
      // function, whatever its class; hashCode follows the same function.
      return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return this.getFunctionDelegate().hashCode();
  }
}
