/*
 * Maps one festival attribute value to the event ids it stands for, adding a companion id for some
 * values and dropping others.
 */
package app.festivals;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class FestivalResolver {
   public static final FestivalResolver.Companion Companion = new FestivalResolver.Companion();

   public final List resolveFestivals(String festivalId) {
      List festivals = new ArrayList();
      // A value that is not an integer yields an empty list.
      Integer parsedId = StringsKt.toIntOrNull(festivalId);
      if (parsedId != null) {
         int id = parsedId;
         // 56 and 73 are skipped; 84 also brings 56, 181 also brings 216
         if (id != 56 && id != 73) {
            if (id != 84) {
               if (id == 181) {
                  festivals.add(216);
               }
            } else {
               festivals.add(56);
            }

            // Any companion id comes first: "84" gives [56, 84], "181" gives [216, 181], "12"
            // gives [12], while "56" and "73" give [].
            festivals.add(id);
         }
      }

      return festivals;
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
