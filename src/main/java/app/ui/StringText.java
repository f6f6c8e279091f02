/*
 * Text holding a literal string. resolve returns the string unchanged whatever the Context, and
 * equals, hashCode and toString delegate to static helpers that work on the string alone.
 */
package app.ui;

import android.content.Context;

final class StringText implements Text {

  /**
   * create does no null check; Text.Factory.ofString checks first, and hashCode needs a non-null
   * text.
   */
  public static final StringText create(String text) {
    return new StringText(text);
  }

  public static String normalize(String text) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
    return text;
  }

  private final String text;

  private StringText(String text) {
    this.text = text;
  }

  public final String getText() {
    return this.text;
  }

  @Override
  public CharSequence resolve(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    return resolveText(this.text, context);
  }

  public static CharSequence resolveText(String text, Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    return text;
  }

  @Override
  public int hashCode() {
    return textHashCode(this.text);
  }

  public static int textHashCode(String text) {
    return text.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    return textEquals( this.text, other );
  }

  /**
   * Only another StringText with equal text matches, so a plain String with the same characters
   * does not.
   */
  public static boolean textEquals(String text, Object other) {
    if ( (other instanceof StringText) == false ) {
      return false;
    }
    if ( kotlin.jvm.internal.Intrinsics.areEqual( text, ((StringText) other).getText() ) == false ) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return textToString( this.text );
  }

  /**
   * For "hi" this gives "StringText(text=hi)".
   */
  public static String textToString(String text) {
    return "StringText(text=" + text + ")";
  }

}
