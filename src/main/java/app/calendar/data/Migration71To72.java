package app.calendar.data;

import android.database.Cursor;

import content.ContentValuesBuilder;

import app.festivals.GcalOffsetParser;

import java.util.Objects;

import lang.KeyValuePair;
import lang.PairBuilder;

import migration.SchemaMigration;

import sqldb.WritableDatabase;

public abstract class Migration71To72 {
   private static final SchemaMigration migration = new SchemaMigration(71, 72) {
      private final GcalOffsetParser offsetParser = new GcalOffsetParser();

      @Override
      public void migrate(WritableDatabase db) {
         db.execSql("alter table timezones rename to timezones_old");
         // offset is quoted because it is an SQL keyword. Its default of 0 lets the copy below
         // omit it until each row is filled.
         db.execSql("create table timezones (id integer not null primary key, timezone_name text not null, `offset` integer not null default 0, dst_id integer not null, dst_use integer not null)");
         db.execSql("insert into timezones (id, timezone_name, dst_id, dst_use) select id, timezone_name, dst_id, dst_use from timezones_old");
         Cursor cursor = db.query("select id, offset_id from timezones_old");

         // Converts each old offset reference into the offset value stored in the new column.
         while(cursor.moveToNext()) {
            int id = cursor.getInt(0);
            KeyValuePair[] values = new KeyValuePair[1];
            // Every offset_id must exist in offsets; with no row, reading column 0 fails and
            // aborts the migration.
            Cursor offsetCursor = db.queryWithArgs("SELECT value from offsets where id = ?", new Integer[]{cursor.getInt(1)});
            offsetCursor.moveToFirst();
            String offsetText = offsetCursor.getString(0);
            GcalOffsetParser parser = this.offsetParser;
            // A NULL offset value stops the migration here rather than storing an unparsed offset.
            Objects.requireNonNull(offsetText);
            values[0] = PairBuilder.pairOf("offset", parser.parseOffset(offsetText));
            db.update("timezones", 0, ContentValuesBuilder.build(values), "id = " + id, null);
         }

         db.execSql("drop table timezones_old");
         // offsets is dropped only after the loop, because each row's lookup reads from it.
         db.execSql("drop table offsets");
      }
   };

   public static final SchemaMigration getMigration() {
      return migration;
   }
}
