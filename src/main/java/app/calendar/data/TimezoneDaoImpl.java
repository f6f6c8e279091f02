/*
 * Implements Room data access for the timezones table, plus a single lookup in dsts. Every method
 * wraps its work in DBUtil.performSuspending on the shared RoomDatabase: lookups are marked
 * read-only, while insert and replace run as transactional writes. Queries find column positions
 * by name and map each row to a TimezoneResult, or a DstEntity for dsts, turning the integer
 * dst_use column into a boolean. Insert and update use two adapters built once in the constructor,
 * and both bind the same five fields in the same order.
 */
package app.calendar.data;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.timezone.TimezoneResult;

public final class TimezoneDaoImpl implements TimezoneDao {
   private final RoomDatabase __db;
   /**
    * Binds a TimezoneResult to the insert statement and is reused for every insert call.
    */
   private final EntityInsertAdapter __insertionAdapterOfTimezoneResult;
   /**
    * Binds a TimezoneResult to the update statement, which matches the row by the entity's own id.
    */
   private final EntityDeleteOrUpdateAdapter __updateAdapterOfTimezoneResult;

   public TimezoneDaoImpl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfTimezoneResult = new EntityInsertAdapter() {
         @Override
         protected void bind(SQLiteStatement statement, Object entity) {
            bindEntity(statement, (TimezoneResult)entity);
         }

         @Override
         protected String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid for the
            // integer primary key. Any nonzero id, for example 42, is stored as given, and an id
            // clash aborts the insert.
            return "INSERT OR ABORT INTO `timezones` (`id`,`timezone_name`,`offset`,`dst_id`,`dst_use`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         protected void bindEntity(SQLiteStatement statement, TimezoneResult timezone) {
            statement.bindLong(1, timezone.getId());
            // A null timezone name is bound as SQL NULL, which the NOT NULL column created by the
            // migrations rejects.
            if(timezone.getTimezoneName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, timezone.getTimezoneName());
            }

            statement.bindLong(3, timezone.getOffset());
            statement.bindLong(4, timezone.getDstId());
            // Stores dst_use as 1 for true and 0 for false.
            statement.bindLong(5, (long)(timezone.getDstUse() ? 1 : 0));
         }
      };
      this.__updateAdapterOfTimezoneResult = new EntityDeleteOrUpdateAdapter() {
         @Override
         protected void bind(SQLiteStatement statement, Object entity) {
            bindEntity(statement, (TimezoneResult)entity);
         }

         @Override
         protected String createQuery() {
            // The id is bound twice, once as the new value and once in the WHERE clause, so the
            // matching row is overwritten with the entity's values while its id stays the same.
            return "UPDATE OR ABORT `timezones` SET `id` = ?,`timezone_name` = ?,`offset` = ?,`dst_id` = ?,`dst_use` = ? WHERE `id` = ?";
         }

         protected void bindEntity(SQLiteStatement statement, TimezoneResult timezone) {
            statement.bindLong(1, timezone.getId());
            if(timezone.getTimezoneName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, timezone.getTimezoneName());
            }

            statement.bindLong(3, timezone.getOffset());
            statement.bindLong(4, timezone.getDstId());
            statement.bindLong(5, (long)(timezone.getDstUse() ? 1 : 0));
            // The sixth placeholder is the WHERE key, and it takes the same id as the first.
            statement.bindLong(6, timezone.getId());
         }
      };
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Object insert(final TimezoneResult timezone, Continuation continuation) {
      // insertAndReturnId yields the new row id; when the entity's id was 0, this is the rowid
      // SQLite chose.
      return DBUtil.performSuspending(this.__db, false, true, connection -> this.__insertionAdapterOfTimezoneResult.insertAndReturnId((SQLiteConnection)connection, timezone), continuation);
   }

   @Override
   public Object findByName(final String timezoneName, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, connection -> {
         // Matches timezone_name exactly; if several rows share the name, only the first is read.
         SQLiteStatement statement = ((SQLiteConnection)connection).prepare("select * from timezones where timezones.timezone_name = ?");
         TimezoneResult result;
         try {
            // A null name is bound as SQL NULL, and since = never matches NULL, the lookup then
            // returns null.
            if(timezoneName == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, timezoneName);
            }

            // Column positions are looked up by name on the prepared statement, so the mapping
            // does not depend on the order of select *. A missing column throws instead of reading
            // the wrong field.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timezone_name");
            int offsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "offset");
            int dstIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dst_id");
            int dstUseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dst_use");
            result = null;
            // Only the first row is read; when nothing matches, the method returns null.
            if(statement.step()) {
               int id = (int)statement.getLong(idIndex);
               String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
               // Columns are read as long and narrowed to int, and dst_use becomes true for any
               // nonzero value.
               int offset = (int)statement.getLong(offsetIndex);
               int dstId = (int)statement.getLong(dstIdIndex);
               boolean dstUse = (int)statement.getLong(dstUseIndex) != 0;
               result = new TimezoneResult(id, name, offset, dstId, dstUse);
            }
         } finally {
            statement.close();
         }

         return result;
      }, continuation);
   }

   @Override
   public Object getAll(Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, connection -> {
         SQLiteStatement statement = ((SQLiteConnection)connection).prepare("select * from timezones");
         List<TimezoneResult> timezones;
         try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timezone_name");
            int offsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "offset");
            int dstIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dst_id");
            int dstUseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dst_use");
            timezones = new ArrayList<>();
            // Turns every row into one TimezoneResult; an empty table gives an empty list, not
            // null.
            while(statement.step()) {
               int id = (int)statement.getLong(idIndex);
               String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
               int offset = (int)statement.getLong(offsetIndex);
               int dstId = (int)statement.getLong(dstIdIndex);
               boolean dstUse = (int)statement.getLong(dstUseIndex) != 0;
               timezones.add(new TimezoneResult(id, name, offset, dstId, dstUse));
            }
         } finally {
            statement.close();
         }

         return timezones;
      }, continuation);
   }

   @Override
   public Object getDst(final int dstId, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, connection -> {
         // Looks up one dsts row by its id and returns it as a DstEntity, or null when no row
         // matches.
         SQLiteStatement statement = ((SQLiteConnection)connection).prepare("select * from dsts where id = ?");
         DstEntity result;
         try {
            statement.bindLong(1, (long)dstId);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int valueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
            result = null;
            if(statement.step()) {
               int id = (int)statement.getLong(idIndex);
               // A null value column maps to a null string rather than throwing.
               String value = statement.isNull(valueIndex) ? null : statement.getText(valueIndex);
               result = new DstEntity(id, value);
            }
         } finally {
            statement.close();
         }

         return result;
      }, continuation);
   }

   @Override
   public Object getById(final int timezoneId, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, connection -> {
         // The lookup is by primary key, so at most one row matches; the result is null when the
         // id is absent.
         SQLiteStatement statement = ((SQLiteConnection)connection).prepare("select * from timezones where timezones.id = ?");
         TimezoneResult result;
         try {
            statement.bindLong(1, (long)timezoneId);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timezone_name");
            int offsetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "offset");
            int dstIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dst_id");
            int dstUseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dst_use");
            result = null;
            if(statement.step()) {
               int id = (int)statement.getLong(idIndex);
               String name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
               int offset = (int)statement.getLong(offsetIndex);
               int dstId = (int)statement.getLong(dstIdIndex);
               boolean dstUse = (int)statement.getLong(dstUseIndex) != 0;
               result = new TimezoneResult(id, name, offset, dstId, dstUse);
            }
         } finally {
            statement.close();
         }

         return result;
      }, continuation);
   }

   @Override
   public Object replace(final TimezoneResult timezone, Continuation continuation) {
      // Runs as a write in a transaction and returns Unit to the caller.
      return DBUtil.performSuspending(this.__db, false, true, connection -> {
         // handle runs the UPDATE for the entity and its affected-row count is discarded. If no
         // row has the entity's id, nothing changes and no error is raised.
         this.__updateAdapterOfTimezoneResult.handle((SQLiteConnection)connection, timezone);
         return Unit.INSTANCE;
      }, continuation);
   }
}
