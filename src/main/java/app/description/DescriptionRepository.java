/*
 * Reads descriptions from app assets and keeps the description font size in preferences.
 * loadDescription builds a language-specific asset path, takes the first line as the title and the
 * rest as HTML, and closes reader and stream even when reading fails. A missing asset yields null;
 * other I/O errors propagate unchecked.
 */
package app.description;

import android.content.Context;

import app.ui.settings.AppPreferences;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public final class DescriptionRepository {
   private final Context context;
   private final AppPreferences prefs;
   public static final Companion Companion = new Companion(null);
   public static final int $stable = 8;

   public DescriptionRepository(Context context, AppPreferences prefs) {
      super();
      this.context = context;
      this.prefs = prefs;
   }

   private final String buildAssetPath(int descriptionId) {
      // Uses the default locale's language code: language en and id 7 give description_en/7.html,
      // so each language needs its own folder.
      return "description_" + Locale.getDefault().getLanguage() + "/" + descriptionId + ".html";
   }

   public final Description loadDescription(int descriptionId) {
      try {
         String path = this.buildAssetPath(descriptionId);
         InputStream stream = this.context.getAssets().open(path);
         Throwable streamError = null;

         Description result;
         try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            Throwable readerError = null;

            Description description;
            try {
               // The first line is the title, the rest is the HTML text
               String title = reader.readLine();
               String textHtml = TextStreamsKt.readText(reader);
               // An empty file gives a null title, which fails here instead of producing a
               // Description.
               Intrinsics.checkNotNull(title);
               description = new Description(title, textHtml);
            } catch (Throwable e) {
               readerError = e;
               throw e;
            } finally {
               // closeFinally closes the reader and attaches any close error as suppressed to the
               // read error.
               CloseableKt.closeFinally(reader, readerError);
            }

            result = description;
         } catch (Throwable e) {
            streamError = e;
            throw e;
         } finally {
            CloseableKt.closeFinally(stream, streamError);
         }

         return result;
      } catch (FileNotFoundException e) {
         // A missing asset for this language or id becomes null, which the fragment shows as a
         // toast.
         return null;
      } catch (IOException e) {
         // Other I/O failures escape as the original checked exception without a throws clause.
         throw rethrow(e);
      }
   }

   public final float getFontSize() {
      // The default of 16 applies until a pinch first stores a size.
      return this.prefs.getFloat("description_font_size_float", 16.0F);
   }

   public final void setFontSize(float size) {
      this.prefs.putFloat("description_font_size_float", size);
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
