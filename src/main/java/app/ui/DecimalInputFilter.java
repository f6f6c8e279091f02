package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class DecimalInputFilter implements InputFilter {

  private Pattern pattern;

  /**
   * The decimal part allows up to decimalDigits - 1 digits, so 3 allows two. A value below 1 gives
   * an invalid repetition range and compile throws.
   */
  public DecimalInputFilter(int decimalDigits) {
    // The empty alternative between the two bars lets empty text match. A leading minus is
    // allowed, for southern and western coordinates.
    Pattern pattern = Pattern.compile( "-?([0-9]+((\\.[0-9]{0," + (decimalDigits - 1) + "})?)||(\\.)?)" );
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( pattern, "compile(...)" );
    this.pattern = pattern;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter( source, "source" );
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter( dest, "dest" );
    // The check runs on the text as it would be after the edit. On a mismatch the insertion is
    // replaced by nothing. Returning null keeps the input.
    String result = dest.subSequence( 0, dstart ) + source.subSequence( start, end ).toString() + dest.subSequence( dend, dest.length() );
    if ( !this.pattern.matcher( result ).matches() ) {
      return "";
    }
    return null;
  }

}
