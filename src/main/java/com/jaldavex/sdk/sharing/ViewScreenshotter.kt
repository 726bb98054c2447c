/*
 * Renders a view into an ARGB_8888 bitmap. If the view or any descendant, searched depth first, is
 * a NestedScrollView or ScrollView, the bitmap is made tall enough for the scroll content. The
 * view and its background are drawn first; the first scrollable found is then rendered into its
 * own bitmap and painted on top at its offset in the view, with its scroll bar hidden while it
 * draws. capture picks no scheduler, so drawing runs on whichever thread subscribes.
 */
package com.jaldavex.sdk.sharing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import com.jaldavex.sdk.extension.windowLocation
import io.reactivex.Single
import kotlin.math.max

/**
 * Captures screenshot of given view and returns it as bitmap
 */
class ViewScreenshotter {

    /**
     * Returns view screenshot as bitmap
     */
    fun capture(view: View): Single<Bitmap> {
        // Single.create sends any exception thrown while drawing to onError instead of letting it
        // reach the caller.
        return Single.create { e ->
            e.onSuccess(captureBitmap(view))
        }
    }

    private fun captureBitmap(view: View): Bitmap {
        return when (val scrollable = findScrollable(view)) {
            null -> drawView(view)
            else -> captureScrollView(view, scrollable)
        }
    }

    /**
     * The view itself is checked before its children, and the first match in depth-first order
     * wins, so only one scrollable is ever expanded.
     */
    private fun findScrollable(view: View): EventGroupMarketMapper? {
        if (view is NestedScrollView) {
            return EventGroupMarketMapper.Close(view)
        }
        if (view is ScrollView) {
            return EventGroupMarketMapper.OpenTurfUrl(view)
        }
        if (view is ViewGroup) {
            for (x in 0 until view.childCount) {
                val scrollable = findScrollable(view[x])
                if (scrollable != null) {
                    return scrollable
                }
            }
        }
        return null
    }

    private fun captureScrollView(view: View, scrollable: EventGroupMarketMapper): Bitmap {
        return when (scrollable) {
            is EventGroupMarketMapper.Close -> {
                val nestedScrollView = scrollable.view
                val scrollBarEnabled = nestedScrollView.isVerticalScrollBarEnabled
                nestedScrollView.setVerticalScrollBarEnabled(false)
                // apply restores the earlier scroll bar setting after drawing and still returns
                // the bitmap.
                drawScrollContent(view, nestedScrollView).apply {
                    nestedScrollView.setVerticalScrollBarEnabled(scrollBarEnabled)
                }
            }
            is EventGroupMarketMapper.OpenTurfUrl -> {
                val scrollView = scrollable.view
                val scrollBarEnabled = scrollView.isVerticalScrollBarEnabled
                scrollView.setVerticalScrollBarEnabled(false)
                drawScrollContent(view, scrollView).apply {
                    scrollView.setVerticalScrollBarEnabled(scrollBarEnabled)
                }
            }
        }
    }

    private fun drawScrollContent(view: View, scrollable: FrameLayout): Bitmap {
        // Treats the scrollable's first child as the whole scroll content, so its height is the
        // content height.
        val box = scrollable.getChildAt(0)
        val boxHeight = box.height

//                height of the captured view
        val heightOfScrollView = view.getHeight()

//                get total height of the container to generate a bitmap with
        val totalHeight = boxHeight + heightOfScrollView - scrollable.height + ((scrollable.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        // Example: a 1000 px view holding a 600 px scroll view with 1500 px of content and no top
        // margin gives 1500 + 1000 − 600 = 1900; max keeps at least the view's own height when the
        // content is shorter than the scroll viewport.
        val computedHeight = max(heightOfScrollView, totalHeight)

        val mainBitmap = Bitmap.createBitmap(view.getWidth(), computedHeight, Bitmap.Config.ARGB_8888)

//                generate a temporary bitmap for the scrollable content
        val scrollViewPosition = scrollable.windowLocation
        val viewPosition = view.windowLocation
        val xOfScrollView = (scrollViewPosition.x - viewPosition.x).toFloat()
        // The scrollable's position relative to the captured view, minus its top margin, which was
        // added to the height above.
        val yOfScrollView = (scrollViewPosition.y - viewPosition.y).toFloat() - ((scrollable.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

        val scrollViewBitmap = Bitmap.createBitmap(scrollable.getWidth(), boxHeight, Bitmap.Config.ARGB_8888)
        scrollable.draw(Canvas(scrollViewBitmap))

        val mainCanBas = Canvas(mainBitmap)
//                generate the background
        view.background?.draw(mainCanBas)

        // Tiles extra copies of the background one view height apart below the first. Example:
        // 1900 / 1000 gives one copy with bounds 1000 to 2000. A fresh mutated drawable is used so
        // the view's own background keeps its bounds.
        if (computedHeight > view.height) {
            for (i in 1..computedHeight / view.height) {
                val background = view.background?.constantState?.newDrawable()?.mutate()
                background?.setBounds(0, view.height * i, view.width, view.height * (i + 1))
                background?.draw(mainCanBas)
            }
        }

//               draw the main view on the bitmap
        view.draw(mainCanBas)

//                combine both on each other
        mainCanBas.drawBitmap(scrollViewBitmap, xOfScrollView, yOfScrollView, null)

        return mainBitmap
    }

    private fun drawView(view: View): Bitmap {
        // Bitmap.createBitmap throws if the view has not been measured, since its width or height
        // is then zero.
        val b = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(b))
        return b
    }

    /**
     * The scrollable found in the captured view: a NestedScrollView (Close) or a ScrollView
     * (OpenTurfUrl).
     */
    private sealed class EventGroupMarketMapper(open val view: FrameLayout) {
        class Close(override val view: NestedScrollView) : EventGroupMarketMapper(view)
        class OpenTurfUrl(override val view: ScrollView) : EventGroupMarketMapper(view)
    }
}
