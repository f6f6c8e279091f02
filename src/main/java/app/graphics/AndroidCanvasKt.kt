/*
 * Converts between Android and Compose canvases; wrapImageBitmap gives a Compose canvas that draws
 * into the image's Android bitmap.
 */
package app.graphics

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap

fun wrapImageBitmap(image: ImageBitmap): androidx.compose.ui.graphics.Canvas {
    return androidx.compose.ui.graphics.Canvas(Canvas(image.asAndroidBitmap()))
}

fun wrapCanvas(canvas: Canvas): androidx.compose.ui.graphics.Canvas {
    return androidx.compose.ui.graphics.Canvas(canvas)
}

/**
 * Created once at file level; every call to getSharedCanvas returns this same instance.
 */
private val sharedCanvas = Canvas()

fun getSharedCanvas(): Canvas {
    return sharedCanvas
}

fun unwrapCanvas(canvas: androidx.compose.ui.graphics.Canvas): android.graphics.Canvas {
    return canvas.nativeCanvas
}
