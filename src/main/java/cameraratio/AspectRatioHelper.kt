package cameraratio

import android.util.Size
import android.view.View
import androidx.camera.core.AspectRatio
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Picks the CameraX aspect ratio (4:3 or 16:9) nearest to a laid-out view's, and the portrait
 * capture resolution that goes with it.
 */
object AspectRatioHelper {
    private const val RATIO_4_3_VALUE = 4.0 / 3.0
    private const val RATIO_16_9_VALUE = 16.0 / 9.0

    fun aspectRatio(view: View): Int {
        val width = view.width
        val height = view.height
        if (width == 0 || height == 0) return AspectRatio.RATIO_4_3
        val ratio = max(width, height).toDouble() / min(width, height)
        return if (abs(ratio - RATIO_4_3_VALUE) <= abs(ratio - RATIO_16_9_VALUE)) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9
    }

    /** The capture keeps the preview's ratio, so the photo shows what the viewfinder showed. */
    fun captureAspectRatio(previewAspectRatio: Int): Int =
        if (previewAspectRatio == AspectRatio.RATIO_16_9) AspectRatio.RATIO_16_9 else AspectRatio.RATIO_4_3

    fun resolution(aspectRatio: Int): Size =
        if (aspectRatio == AspectRatio.RATIO_16_9) Size(1080, 1920) else Size(1080, 1440)
}
