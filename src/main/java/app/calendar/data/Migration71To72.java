/*
 * Implements the Room migration from 71 to 72, which replaces the timezones table's offset_id
 * reference with an integer offset column. The table is rebuilt with offset defaulting to 0. Each
 * old row's offset text is then fetched from offsets, parsed, and written into the matching new
 * row. Finally the old timezones table and the offsets table are dropped.
 */
package app.calendar.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.content.ContentValuesKt;

import app.festivals.GcalOffsetParser;

import java.util.Objects;

import kotlin.Pair;
import kotlin.TuplesKt;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration71To72 {
   private static final Migration migration = new Migration(71, 72) {
      // A single parser instance is reused for every timezone row.
      private final GcalOffsetParser offsetParser = new GcalOffsetParser();

      @Override
      public void migrate(SupportSQLiteDatabase db) {
         db.execSQL("alter table timezones rename to timezones_old");
         db.execSQL("create table timezones (id integer not null primary key, timezone_name text not null, `offset` integer not null default 0, dst_id integer not null, dst_use integer not null)");
         // The offset column is left out here, so every row starts at the default 0 until the loop
         // below overwrites it.
         db.execSQL("insert into timezones (id, timezone_name, dst_id, dst_use) select id, timezone_name, dst_id, dst_use from timezones_old");
         Cursor cursor = db.query("select id, offset_id from timezones_old");

         // Converts each old offset reference into the offset value stored in the new column.
         while(cursor.moveToNext()) {
            int id = cursor.getInt(0);
            Pair[] values = new Pair[1];
            // Looks up the offset text that the old row's offset_id points to.
            Cursor offsetCursor = db.query("SELECT value from offsets where id = ?", new Integer[]{cursor.getInt(1)});
            offsetCursor.moveToFirst();
            String offsetText = offsetCursor.getString(0);
            offsetCursor.close();
            // A null offset text throws here, which stops the migration before the value reaches
            // the parser.
            Objects.requireNonNull(offsetText);
            values[0] = TuplesKt.to("offset", this.offsetParser.parseOffset(offsetText));
            db.update("timezones", SQLiteDatabase.CONFLICT_NONE, ContentValuesKt.contentValuesOf(values), "id = " + id, null);
         }
         cursor.close();

         db.execSQL("drop table timezones_old");
         db.execSQL("drop table offsets");
      }
   };

   public static final Migration getMigration() {
      return migration;
   }
}
