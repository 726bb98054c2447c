/*
 * Holds a single 1x1 ARGB_8888 bitmap, created when the holder is constructed.
 */
package image

import android.graphics.Bitmap

class PlaceholderBitmapHolder {
    val bitmap = Bitmap.createBitmap(
        1,
        1,
        Bitmap.Config.ARGB_8888
    )
}
