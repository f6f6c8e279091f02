/*
 * Implements Room data access for the sync_events table, which stores only ids. Each operation
 * runs its SQL through DBUtil.performSuspending on the shared RoomDatabase and passes along the
 * caller's Continuation. Reads are flagged read-only, and writes are flagged to run in a
 * transaction. Inserts go through one insert adapter, built in the constructor, that binds each
 * entity's id.
 */
package app.calendar.data;

import kotlin.coroutines.Continuation;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.breakfast.SyncEventEntity;

public final class SyncEventDaoImpl implements SyncEventDao {
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertionAdapterOfSyncEventEntity;

   public SyncEventDaoImpl(RoomDatabase database) {
      this.__db = database;
      // Because the query uses INSERT OR ABORT, a duplicate id makes the insert fail instead of
      // replacing the existing row.
      this.__insertionAdapterOfSyncEventEntity = new EntityInsertAdapter() {
         @Override
         protected void bind(SQLiteStatement statement, Object entity) {
            bindEntity(statement, (SyncEventEntity)entity);
         }

         @Override
         protected String createQuery() {
            return "INSERT OR ABORT INTO `sync_events` (`id`) VALUES (?)";
         }

         protected void bindEntity(SQLiteStatement statement, SyncEventEntity event) {
            // The id is the only column, bound to the single placeholder.
            statement.bindLong(1, event.getId());
         }
      };
   }

   public static List emptyList() {
      return Collections.emptyList();
   }

   @Override
   public Object countEvents(Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, connection -> {
         SQLiteStatement statement = ((SQLiteConnection)connection).prepare("select count(*) from sync_events");
         try {
            // Reads the single count row as an Integer, for example 3 for three stored ids. Null
            // comes back only if no row or a null value is returned.
            return statement.step() && !statement.isNull(0) ? Integer.valueOf((int)statement.getLong(0)) : null;
         } finally {
            statement.close();
         }
      }, continuation);
   }

   @Override
   public Object deleteAll(Continuation continuation) {
      // Runs as a write in a transaction and returns Unit, because the operation has no result
      // value.
      return DBUtil.performSuspending(this.__db, false, true, connection -> {
         SQLiteStatement statement = ((SQLiteConnection)connection).prepare("delete from sync_events");
         try {
            statement.step();
            return Unit.INSTANCE;
         } finally {
            statement.close();
         }
      }, continuation);
   }

   @Override
   public Object getAllIds(Continuation continuation) {
      return DBUtil.performSuspending(this.__db, true, false, connection -> {
         SQLiteStatement statement = ((SQLiteConnection)connection).prepare("select id from sync_events");
         List<Long> ids;
         try {
            ids = new ArrayList<>();
            // Steps through every row in turn, so an empty table gives an empty list rather than
            // null.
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
   public Object insertAll(final List events, Continuation continuation) {
      return DBUtil.performSuspending(this.__db, false, true, connection -> {
         // Inserts every entity in the list on one connection inside the write transaction. A
         // duplicate id raises an error from the ABORT conflict rule.
         this.__insertionAdapterOfSyncEventEntity.insert((SQLiteConnection)connection, events);
         return Unit.INSTANCE;
      }, continuation);
   }
}
