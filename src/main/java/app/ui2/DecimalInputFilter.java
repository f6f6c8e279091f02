package app.ui2;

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
    // The empty alternative between the two bars lets empty text match.
    Pattern pattern = Pattern.compile( "[0-9]+((\\.[0-9]{0," + (decimalDigits - 1) + "})?)||(\\.)?" );
    wa.o_2.e( pattern, "compile(...)" );
    this.pattern = pattern;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    wa.o_2.f( source, "source" );
    wa.o_2.f( dest, "dest" );
    // The check runs on the existing text, not on the text after the edit. On a mismatch the
    // insertion is replaced by nothing. Returning null keeps the input.
    if ( !this.pattern.matcher( dest ).matches() ) {
      return "";
    }
    return null;
  }

}
