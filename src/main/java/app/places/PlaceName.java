/*
 * Immutable value for one place row, holding an int id and a non-null name and description. equals
 * and hashCode use all three fields, so two instances match only when id, name and description are
 * all equal. PlacesFragment relies on this when it drops a pending deletion from a reloaded list
 * by value, and PlacesView relies on it to compare lists by content.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlaceName {
   private final int id;
   @NotNull
   private final String name;
   @NotNull
   private final String description;

   public PlaceName(int id, @NotNull String name, @NotNull String description) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(description, "description");
      this.id = id;
      this.name = name;
      this.description = description;
   }

   @NotNull
   public final String getDescription() {
      return this.description;
   }

   public final int getId() {
      return this.id;
   }

   @NotNull
   public final String getName() {
      return this.name;
   }

   /**
    * Compares the id first, then name and description with null-tolerant equality; the constructor
    * already keeps both strings non-null.
    */
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlaceName)) {
         return false;
      } else {
         PlaceName that = (PlaceName)other;
         if (this.id != that.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.description, that.description);
         }
      }
   }

   public int hashCode() {
      int id = this.id;
      // Equals id*961 + name.hashCode()*31 + description.hashCode(), because Integer.hashCode
      // returns the id itself; int overflow wraps silently.
      return (Integer.hashCode(id) * 31 + this.name.hashCode()) * 31 + this.description.hashCode();
   }

   @NotNull
   public String toString() {
      int id = this.id;
      String name = this.name;
      String description = this.description;
      return "PlaceName(id=" + id + ", name=" + name + ", description=" + description + ")";
   }
}
