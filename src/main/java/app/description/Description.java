/*
 * Immutable value pairing a title with body text in HTML; instances come from the repository's
 * asset reader and reach the fragment through the view model's live data. Equality and hashing
 * cover both fields, so two loads of the same asset compare equal.
 */
package app.description;

import kotlin.jvm.internal.Intrinsics;

public final class Description {
   private final String title;
   private final String textHtml;

   public Description(String title, String textHtml) {
      super();
      this.title = title;
      this.textHtml = textHtml;
   }

   public final String getTextHtml() {
      return this.textHtml;
   }

   public final String getTitle() {
      return this.title;
   }

   @Override
   public String toString() {
      String title = this.title;
      return "DescriptionView(title=" + title + ", textHtml=" + this.textHtml + ")";
   }

   @Override
   public int hashCode() {
      // Combines the two field hashes with multiplier 31, over the same fields equals compares, so
      // equal descriptions hash alike.
      return this.title.hashCode() * 31 + this.textHtml.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Description)) {
         return false;
      } else {
         Description description = (Description)other;
         // areEqual compares with equals and treats two nulls as equal.
         if (!Intrinsics.areEqual(this.title, description.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.textHtml, description.textHtml)) {
            return false;
         } else {
            return true;
         }
      }
   }
}
