/*
 * Formats Calendar dates as display text. A full date uses a pattern in the default locale, and a
 * month and year use the months string array resource.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import nrs.sankarsana.vCal.R;

public final class DateFormatter {

  public static final Companion Companion = new Companion( null );

  public static final int $stable = 8;

  private final Context context;

  public DateFormatter(Context context) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter( context, "context" );
    this.context = context;
  }

  public final String formatFullDate(Calendar date) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter( date, "date" );
    // A new formatter is made for each call and formats the instant in the default time zone, not
    // the Calendar's own. In an English locale, 7 March 2024 prints as "7 March 2024".
    SimpleDateFormat dateFormat = new SimpleDateFormat( "d MMMM yyyy", Locale.getDefault() );
    String format = dateFormat.format( date.getTime() );
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue( format, "format(...)" );
    return format;
  }

  public final String formatMonthYear(Calendar date) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter( date, "date" );
    Resources resources = this.context.getResources();
    String[] stringArray = resources != null ? resources.getStringArray( R.array.months ) : null;
    // MONTH is zero-based, so March reads months[2]; the array needs twelve entries in calendar
    // order or the index fails.
    String monthName = stringArray != null ? stringArray[date.get(Calendar.MONTH)] : null;
    // Without resources the month name is empty, which gives " 2024" with a leading space.
    if ( monthName == null ) {
      monthName = "";
    }
    String format = String.format( "%s %s", Arrays.copyOf( new Object[]{ monthName, date.get(Calendar.YEAR) }, 2 ) );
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
