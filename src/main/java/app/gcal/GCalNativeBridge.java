/*
 * Passes a query to the native calendar engine, one caller at a time per bridge.
 */
package app.gcal;

import org.gaurabda.calendar.GCalManager;

public final class GCalNativeBridge {
   public final synchronized String queryNative(String query) {
      return GCalManager.Companion.getInstance().nativeGCal4Query(query);
   }
}
