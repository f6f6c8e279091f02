/*
 * Fills the timezones and dsts tables from bundled raw text resources when Room first creates the
 * database. onCreate runs for a newly created database and loads timezones, then dsts, through the
 * Companion's loadRawTable. loadRawTable empties a table and then executes one INSERT per data
 * line. The Companion is a single instance made in the static initializer.
 */
package app.calendar.data;

import android.content.Context;
import android.content.res.Resources;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

import nrs.sankarsana.vCal.R;

public final class TimezoneDatabaseCallback extends RoomDatabase.Callback
{
    public static final Companion Companion;

    public static final int $stable = 8;

    /**
     * Used only in onCreate, to reach the app's raw resources.
     */
    private final Context context;

    public TimezoneDatabaseCallback(Context context)
    {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override public void onCreate(SupportSQLiteDatabase db)
    {
        Intrinsics.checkNotNullParameter(db, "db");
        super.onCreate(db);
        Resources resources1 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources1, "getResources(...)");
        // Loads timezones before dsts. Each call clears its table first, so running it again does
        // not duplicate rows.
        Companion.loadRawTable(db, resources1, "timezones", R.raw.timezones);
        Resources resources2 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
        Companion.loadRawTable(db, resources2, "dsts", R.raw.dst);
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        /**
         * Clears the table and fills it from a raw resource: a line starting with "##" sets the column list,
         * other non-empty lines not starting with "//" are value rows.
         */
        public void loadRawTable(SupportSQLiteDatabase db, Resources resources, String tableName, int resId)
        {
            // Empty until the first ## line. A value line read before any header builds INSERT
            // INTO t() VALUES (...), which SQLite rejects, so each resource must put a ## line
            // before its rows.
            String columns = "";
            Intrinsics.checkNotNullParameter(db, "<this>");
            Intrinsics.checkNotNullParameter(resources, "resources");
            Intrinsics.checkNotNullParameter(tableName, "tableName");

            // A null where clause deletes every row, so the table ends up holding exactly the
            // resource's rows.
            db.delete(tableName, null, null);
            InputStream inputStream = resources.openRawResource(resId);
            Throwable streamError = null;
            try
            {
                // An InputStreamReader with no charset uses the platform default, which on Android
                // is UTF-8.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                Throwable readerError = null;
                try
                {
                    Sequence sequence = TextStreamsKt.lineSequence(bufferedReader);
                    for (Iterator iterator = sequence.iterator(); iterator.hasNext(); )
                    {
                        String line = (String) iterator.next();
                        if (StringsKt.startsWith(line, "##", false))
                        {
                            // Removes every ## in the line, not only the leading one, then trims:
                            // "## id, name" gives "id, name". A later ## line replaces the column
                            // list for the rows after it.
                            columns = StringsKt.trim(
                                StringsKt.replace(line, "##", "", false)
                            ).toString();
                        }
                        else if (line.length() > 0 && ! StringsKt.startsWith(line, "//", false))
                        {
                            db.execSQL("INSERT INTO " + tableName + "(" + columns + ") VALUES (" + line + ")");
                        }
                    }
                }
                catch (Throwable throwable)
                {
                    readerError = throwable;
                    throw throwable;
                }
                finally
                {
                    // closeFinally closes the reader. If an error is already pending, a close
                    // failure is attached to it as suppressed instead of replacing it. The outer
                    // block does the same for the raw stream.
                    CloseableKt.closeFinally(bufferedReader, readerError);
                }
            }
            catch (Throwable throwable)
            {
                streamError = throwable;
                throw throwable;
            }
            finally
            {
                CloseableKt.closeFinally(inputStream, streamError);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker)
        {
            this();
        }
    }

    static
    {
        // Creates the single Companion instance that onCreate calls.
        TimezoneDatabaseCallback.Companion companion = new TimezoneDatabaseCallback.Companion(null);
        Companion = companion;
    }
}
