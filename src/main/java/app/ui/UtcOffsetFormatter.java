/*
 * Turns a UTC offset in milliseconds into a signed "HH:MM" string. The sign comes from the raw
 * value, while the hours and minutes come from its absolute value.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;

public final class UtcOffsetFormatter {

  public static final Companion Companion = new Companion( null );

  /**
   * 19800000 ms gives "+05:30", -12600000 gives "-03:30", and 0 gives "+00:00".
   */
  public final String formatOffset(int millis) {
    String sign = millis >= 0 ? "+" : "-";
    // Hours wrap at 24, so an offset of 25 hours prints as 01.
    int hours = (Math.abs( millis ) / 3600000) % 24;
    // Minutes are the remainder within the hour: 19800000 / 60000 = 330, and 330 % 60 = 30.
    int minutes = (Math.abs( millis ) / 60000) % 60;
    String format = String.format( "%s%02d:%02d", Arrays.copyOf( new Object[]{ sign, hours, minutes }, 3 ) );
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( format, "format(...)" );
    return format;
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    private Companion() {
    }

  }

}
