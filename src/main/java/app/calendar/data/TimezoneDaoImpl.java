package app.calendar.data;

import coroutine.SuspendContinuation;

import dbutil.DatabaseRunner;
import dbutil.StatementColumns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lang.UnitValue;

import persistence.InsertAdapter;
import persistence.SqlDatabase;
import persistence.UpdateAdapter;

import sql.SqlConnection;
import sql.SqlStatement;

import app.timezone.TimezoneResult;

/**
 * Reads and writes the timezones table, plus single rows of dsts. Integer columns are read as long
 * and narrowed to int. dst_use is stored as 1 or 0.
 */
public final class TimezoneDaoImpl implements TimezoneDao {
   private final SqlDatabase __db;
   private final InsertAdapter __insertionAdapterOfTimezoneResult;
   private final UpdateAdapter __updateAdapterOfTimezoneResult;

   public TimezoneDaoImpl(SqlDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfTimezoneResult = new InsertAdapter() {
         @Override
         protected void bind(SqlStatement statement, Object entity) {
            bindEntity(statement, (TimezoneResult)entity);
         }

         @Override
         protected String createQuery() {
            // nullif turns an id of 0 into NULL, so SQLite assigns a new row id instead of storing
            // 0.
            return "INSERT OR ABORT INTO `timezones` (`id`,`timezone_name`,`offset`,`dst_id`,`dst_use`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         protected void bindEntity(SqlStatement statement, TimezoneResult timezone) {
            statement.bindLong(1, timezone.getId());
            if(timezone.getTimezoneName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, timezone.getTimezoneName());
            }

            statement.bindLong(3, timezone.getOffset());
            statement.bindLong(4, timezone.getDstId());
            // The boolean is stored as 1 or 0; reads treat any nonzero value as true.
            statement.bindLong(5, (long)(timezone.getDstUse() ? 1 : 0));
         }
      };
      this.__updateAdapterOfTimezoneResult = new UpdateAdapter() {
         @Override
         protected void bind(SqlStatement statement, Object entity) {
            bindEntity(statement, (TimezoneResult)entity);
         }

         @Override
         protected String createQuery() {
            // The id is written back to itself and also selects the row. A TimezoneResult with no
            // matching id updates nothing.
            return "UPDATE OR ABORT `timezones` SET `id` = ?,`timezone_name` = ?,`offset` = ?,`dst_id` = ?,`dst_use` = ? WHERE `id` = ?";
         }

         protected void bindEntity(SqlStatement statement, TimezoneResult timezone) {
            statement.bindLong(1, timezone.getId());
            if(timezone.getTimezoneName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, timezone.getTimezoneName());
            }

            statement.bindLong(3, timezone.getOffset());
            statement.bindLong(4, timezone.getDstId());
            statement.bindLong(5, (long)(timezone.getDstUse() ? 1 : 0));
            // Same id as parameter 1; the row is matched by the id it already has.
            statement.bindLong(6, timezone.getId());
         }
      };
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Object deleteDay(final TimezoneResult timezone, SuspendContinuation continuation) {
      // Passes false, true where the read methods pass true, false.
      return DatabaseRunner.performSuspending(this.__db, false, true, connection -> this.__insertionAdapterOfTimezoneResult.insertAndReturnId((SqlConnection)connection, timezone), continuation);
   }

   @Override
   public Object findDayByText(final String timezoneName, SuspendContinuation continuation) {
      return DatabaseRunner.performSuspending(this.__db, true, false, connection -> {
         SqlStatement statement = ((SqlConnection)connection).prepare("select * from timezones where timezones.timezone_name = ?");
         TimezoneResult result;
         try {
            if(timezoneName == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, timezoneName);
            }

            // Columns are looked up by name, so select * tolerates reordered columns but fails
            // when one is missing.
            int idIndex = StatementColumns.getColumnIndexOrThrow(statement, "id");
            int nameIndex = StatementColumns.getColumnIndexOrThrow(statement, "timezone_name");
            int offsetIndex = StatementColumns.getColumnIndexOrThrow(statement, "offset");
            int dstIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "dst_id");
            int dstUseIndex = StatementColumns.getColumnIndexOrThrow(statement, "dst_use");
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
            // Closed in finally so the statement is released even when a read throws.
            statement.close();
         }

         return result;
      }, continuation);
   }

   @Override
   public Object getAllDays(SuspendContinuation continuation) {
      return DatabaseRunner.performSuspending(this.__db, true, false, connection -> {
         SqlStatement statement = ((SqlConnection)connection).prepare("select * from timezones");
         List<TimezoneResult> timezones;
         try {
            int idIndex = StatementColumns.getColumnIndexOrThrow(statement, "id");
            int nameIndex = StatementColumns.getColumnIndexOrThrow(statement, "timezone_name");
            int offsetIndex = StatementColumns.getColumnIndexOrThrow(statement, "offset");
            int dstIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "dst_id");
            int dstUseIndex = StatementColumns.getColumnIndexOrThrow(statement, "dst_use");
            timezones = new ArrayList<>();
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
   public Object getDay(final int dstId, SuspendContinuation continuation) {
      return DatabaseRunner.performSuspending(this.__db, true, false, connection -> {
         SqlStatement statement = ((SqlConnection)connection).prepare("select * from dsts where id = ?");
         DayNote result;
         try {
            statement.bindLong(1, (long)dstId);
            int idIndex = StatementColumns.getColumnIndexOrThrow(statement, "id");
            int valueIndex = StatementColumns.getColumnIndexOrThrow(statement, "value");
            result = null;
            if(statement.step()) {
               int id = (int)statement.getLong(idIndex);
               String value = statement.isNull(valueIndex) ? null : statement.getText(valueIndex);
               result = new DayNote(id, value);
            }
         } finally {
            statement.close();
         }

         return result;
      }, continuation);
   }

   @Override
   public Object getFestivalIds(final int timezoneId, SuspendContinuation continuation) {
      return DatabaseRunner.performSuspending(this.__db, true, false, connection -> {
         SqlStatement statement = ((SqlConnection)connection).prepare("select * from timezones where timezones.id = ?");
         TimezoneResult result;
         try {
            statement.bindLong(1, (long)timezoneId);
            int idIndex = StatementColumns.getColumnIndexOrThrow(statement, "id");
            int nameIndex = StatementColumns.getColumnIndexOrThrow(statement, "timezone_name");
            int offsetIndex = StatementColumns.getColumnIndexOrThrow(statement, "offset");
            int dstIdIndex = StatementColumns.getColumnIndexOrThrow(statement, "dst_id");
            int dstUseIndex = StatementColumns.getColumnIndexOrThrow(statement, "dst_use");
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
   public Object saveDay(final TimezoneResult timezone, SuspendContinuation continuation) {
      return DatabaseRunner.performSuspending(this.__db, false, true, connection -> {
         this.__updateAdapterOfTimezoneResult.handle((SqlConnection)connection, timezone);
         return UnitValue.INSTANCE;
      }, continuation);
   }
}
