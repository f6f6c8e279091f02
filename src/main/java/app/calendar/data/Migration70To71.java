/*
 * Implements the Room migration from schema 70 to 71, which moves the old tables to lowercase
 * snake_case names and columns. Places, TimeZones and Offsets are each renamed, recreated, copied
 * and dropped, so their rows survive the column renames. Dst, GaurabdaYears and Sync are copied
 * straight into new tables and then dropped. Days and Festivals are replaced by empty tables. The
 * Migration object is built once and shared through getMigration.
 */
package app.calendar.data;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration70To71 {
   private static final Migration migration = new Migration(70, 71) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         // The old table is renamed first so the new name is free. SQLite compares table names
         // without regard to case, so creating places while Places still exists would fail.
         db.execSQL("alter table Places rename to Places_old");
         db.execSQL("create table places (id integer not null primary key autoincrement, name text not null, description text not null default '', latitude real not null, longitude real not null, timezone_id integer not null)");
         // Copies by position: old columns fill the new ones in order, and an empty string fills
         // the new description column.
         db.execSQL("insert into places select _id, placeName, '', latitude, longitude, timeZoneId from Places_old");
         db.execSQL("drop table Places_old");
         db.execSQL("alter table TimeZones rename to TimeZones_old");
         db.execSQL("create table timezones (id integer not null primary key, timezone_name text not null, offset_id integer not null, dst_id integer not null, dst_use integer not null)");
         // Copies timezone columns in order, so offsetId lands in offset_id and isDstUse lands in
         // dst_use.
         db.execSQL("insert into timezones select _id, zoneName, offsetId, dstId, isDstUse from TimeZones_old");
         db.execSQL("drop table TimeZones_old");
         db.execSQL("alter table Offsets rename to Offsets_old");
         db.execSQL("create table offsets (id integer not null primary key, value text not null)");
         db.execSQL("insert into offsets select _id, value from Offsets_old");
         db.execSQL("drop table Offsets_old");
         db.execSQL("create table dsts (id integer not null primary key, value text not null)");
         db.execSQL("insert into dsts select _id, value from Dst");
         db.execSQL("drop table Dst");
         db.execSQL("create table gaurabda_years (date_value integer not null primary key, year integer not null)");
         db.execSQL("insert into gaurabda_years select dateF, year from GaurabdaYears");
         db.execSQL("drop table GaurabdaYears");
         // Existing day rows are not carried over; "if exists" keeps the drop from failing when
         // there is no Days table, and the new days table starts empty.
         db.execSQL("drop table if exists Days");
         db.execSQL("create table days (date_value integer not null primary key, arunodaya text not null, sunrise text not null, noon text not null, sunset text not null, moonrise text not null, moonset text not null, event integer not null, breakFast text not null, tithiId integer not null, paksa integer not null, masaId integer not null)");
         // Festival rows are dropped without a copy, so days_festivals starts with no rows.
         db.execSQL("drop table Festivals");
         db.execSQL("create table days_festivals (id integer not null primary key autoincrement , date_value integer not null, festival_id integer not null)");
         db.execSQL("create table sync_events (id integer not null primary key )");
         db.execSQL("insert into sync_events select _id from Sync");
         db.execSQL("drop table Sync");
      }
   };

   public static final Migration getMigration() {
      return migration;
   }
}
