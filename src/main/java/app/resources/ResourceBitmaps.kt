/*
 * Turns a drawable resource into a Compose ImageBitmap by taking the Bitmap behind a
 * BitmapDrawable.
 */
package app.resources

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

object ResourceBitmaps {
  @JvmStatic
  fun loadBitmap(factory: ImageBitmap.Companion, resources: Resources, resId: Int): ImageBitmap {
    // The cast throws if the resource is not a BitmapDrawable.
    val bmp = resources.getDrawable(resId, null) as BitmapDrawable
    return bmp.bitmap.asImageBitmap()
  }
}
