/*
 * Immutable snapshot that the view model publishes to the fragment: the selected place id plus the
 * places to show. equals and hashCode cover both fields and compare the list by content. The list
 * is stored as given, without a copy, which is why the fragment copies it before removing entries.
 */
package app.places;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlacesView {
   @NotNull
   private final List placeNames;
   private final int selectionId;

   public PlacesView(int selectionId, @NotNull List placeNames) {
      Intrinsics.checkNotNullParameter(placeNames, "placeNames");
      this.selectionId = selectionId;
      this.placeNames = placeNames;
   }

   @NotNull
   public final List getPlaceNames() {
      return this.placeNames;
   }

   public final int getSelectionId() {
      return this.selectionId;
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlacesView)) {
         return false;
      } else {
         PlacesView that = (PlacesView)other;
         if (this.selectionId != that.selectionId) {
            return false;
         } else {
            return Intrinsics.areEqual(this.placeNames, that.placeNames);
         }
      }
   }

   public int hashCode() {
      int selectionId = this.selectionId;
      // Equals selectionId*31 + placeNames.hashCode(), since Integer.hashCode returns the value
      // itself.
      return Integer.hashCode(selectionId) * 31 + this.placeNames.hashCode();
   }

   @NotNull
   public String toString() {
      int selectionId = this.selectionId;
      List placeNames = this.placeNames;
      return "PlacesView(selectionId=" + selectionId + ", placeNames=" + placeNames + ")";
   }
}
