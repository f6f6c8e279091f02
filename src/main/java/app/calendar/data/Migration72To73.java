package app.calendar.data;

import migration.SchemaMigration;

import sqldb.WritableDatabase;

public abstract class Migration72To73 {
   /**
    * Kept as a no-op step so version 72 still has a migration path to 73.
    */
   private static final SchemaMigration migration = new SchemaMigration(72, 73) {
      @Override
      public void migrate(WritableDatabase db) {
         // No schema changes between these versions.
      }
   };

   public static final SchemaMigration getMigration() {
      return migration;
   }
}
