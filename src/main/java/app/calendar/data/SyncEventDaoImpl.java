package app.calendar.data;

import coroutine.SuspendContinuation;

import dbutil.DatabaseRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lang.UnitValue;

import persistence.InsertAdapter;
import persistence.SqlDatabase;

import sql.SqlConnection;
import sql.SqlStatement;

import app.breakfast.SyncEventEntity;

public final class SyncEventDaoImpl implements SyncEventDao {
   private final SqlDatabase __db;
   private final InsertAdapter __insertionAdapterOfSyncEventEntity;

   public SyncEventDaoImpl(SqlDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfSyncEventEntity = new InsertAdapter() {
         @Override
         protected void bind(SqlStatement statement, Object entity) {
            bindEntity(statement, (SyncEventEntity)entity);
         }

         @Override
         protected String createQuery() {
            // A duplicate id fails with a constraint error because the row is not replaced.
            return "INSERT OR ABORT INTO `sync_events` (`id`) VALUES (?)";
         }

         protected void bindEntity(SqlStatement statement, SyncEventEntity event) {
            statement.bindLong(1, event.getId());
         }
      };
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Object countEvents(SuspendContinuation continuation) {
      return DatabaseRunner.performSuspending(this.__db, true, false, connection -> {
         SqlStatement statement = ((SqlConnection)connection).prepare("select count(*) from sync_events");
         try {
            // Column 0 is the only selected column, the count.
            return statement.step() && !statement.isNull(0) ? Integer.valueOf((int)statement.getLong(0)) : null;
         } finally {
            statement.close();
         }
      }, continuation);
   }

   @Override
   public Object deleteAll(SuspendContinuation continuation) {
      // Removes every row; the single step runs the delete to completion.
      return DatabaseRunner.performSuspending(this.__db, false, true, connection -> {
         SqlStatement statement = ((SqlConnection)connection).prepare("delete from sync_events");
         try {
            statement.step();
            return UnitValue.INSTANCE;
         } finally {
            statement.close();
         }
      }, continuation);
   }

   @Override
   public Object getAllIds(SuspendContinuation continuation) {
      return DatabaseRunner.performSuspending(this.__db, true, false, connection -> {
         // Returns ids as Long, with null kept for any NULL id value.
         SqlStatement statement = ((SqlConnection)connection).prepare("select id from sync_events");
         List<Long> ids;
         try {
            ids = new ArrayList<>();
            while(statement.step()) {
               ids.add(statement.isNull(0) ? null : Long.valueOf(statement.getLong(0)));
            }
         } finally {
            statement.close();
         }

         return ids;
      }, continuation);
   }

   @Override
   public Object insertAll(final List events, SuspendContinuation continuation) {
      return DatabaseRunner.performSuspending(this.__db, false, true, connection -> {
         // All events are inserted with the same prepared insert adapter.
         this.__insertionAdapterOfSyncEventEntity.insertAll((SqlConnection)connection, events);
         return UnitValue.INSTANCE;
      }, continuation);
   }
}
