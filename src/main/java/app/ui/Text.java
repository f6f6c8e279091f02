/*
 * Serializable text that resolves to a CharSequence against a Context. Factory, reachable as
 * Text.Companion, builds a resource-backed Text from an id or a literal one from a non-null
 * String.
 */
package app.ui;

import android.content.Context;

import java.io.Serializable;

public interface Text extends Serializable {

  Factory Companion = Factory.INSTANCE;

  CharSequence resolve(Context context);

  final class Factory {

    static final Factory INSTANCE = new Factory();

    private Factory() {
    }

    public final Text ofResource(int resId) {
      return ResourceText.of( ResourceText.constructorImpl( resId ) );
    }

    public final Text ofString(String text) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
      return StringText.create( StringText.normalize( text ) );
    }

  }

}
