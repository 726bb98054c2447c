/*
 * Returns a view's center on screen: its on-screen top-left plus half its width and height, halved
 * with integer division.
 */
package app.view

import android.graphics.Point
import android.graphics.PointF
import android.view.View

fun View.centerOnScreen(): PointF {
    val result = IntArray(2)
    getLocationOnScreen(result)
    val point = Point(result[0], result[1])
    return PointF(point).apply {
        x += width / 2
        y += height / 2
    }
}
