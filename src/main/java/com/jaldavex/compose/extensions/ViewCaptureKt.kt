package com.jaldavex.compose.extensions

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.View
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import java.util.concurrent.CountDownLatch

/**
 * Takes screenshot of view
 */
fun View.captureBitmap(
    density: Density,
    configuration: Configuration,
): Bitmap {
    // Size comes from the configuration's screen size in dp, e.g. 360 dp at density 3 gives 1080
    // px.
    val width = with(density) { configuration.screenWidthDp.dp.roundToPx() }
    val height = with(density) { configuration.screenHeightDp.dp.roundToPx() }

    // Create bitmap and copy the window or draw the view into it
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // From API 26 the window is copied asynchronously; this requires the view's context to be an
    // Activity. The copy's end is reported on a thread of its own and waited for here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val copied = CountDownLatch(1)
        val listenerThread = HandlerThread("captureBitmap").apply { start() }
        PixelCopy.request(
            (context as Activity).window,
            Rect(0, 0, width, height),
            bitmap,
            { copied.countDown() },
            Handler(listenerThread.looper),
        )
        copied.await()
        listenerThread.quitSafely()
    } else {
        val canvas = Canvas(bitmap)
        draw(canvas)
        // Detaches the bitmap from the canvas before it is returned.
        canvas.setBitmap(null)
    }

    return bitmap
}
