package app.resources

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import app.graphics.BitmapImage
import app.graphics.ImageFactory

object ResourceBitmaps {
  @JvmStatic
  fun loadBitmap(factory: BitmapImage.BitmapImageSource, resources: Resources, resId: Int): BitmapImage {
    // Throws ClassCastException when the resource is not a bitmap drawable, such as a vector.
    val bmp = resources.getDrawable(resId, null) as BitmapDrawable
    return ImageFactory.create(bmp.bitmap)
  }
}
