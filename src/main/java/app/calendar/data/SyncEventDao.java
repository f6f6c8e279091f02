package app.calendar.data;

import coroutine.SuspendContinuation;

import java.util.List;

public interface SyncEventDao {
   /**
    * The list items are cast to SyncEventEntity when bound.
    */
   Object insertAll(List events, SuspendContinuation continuation);

   Object getAllIds(SuspendContinuation continuation);

   Object deleteAll(SuspendContinuation continuation);

   Object countEvents(SuspendContinuation continuation);
}
