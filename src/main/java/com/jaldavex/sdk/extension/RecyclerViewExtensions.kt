/*
 * Smooth-scroll helpers for RecyclerView: one snaps with a chosen preference, and one jumps near
 * the target before smooth scrolling.
 */
package com.jaldavex.sdk.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * The default NO_POSITION is -1, the same value as LinearSmoothScroller's SNAP_TO_START, so by
 * default the target aligns to the start.
 */
fun RecyclerView.smoothScrollToPositionWithSnap(position: Int, snapPreference: Int = RecyclerView.NO_POSITION) {
    val mSmoothScroller: LinearSmoothScroller =
        object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int {
                return snapPreference
            }

            override fun getVerticalSnapPreference(): Int {
                return snapPreference
            }
        }
    mSmoothScroller.targetPosition = position
    // Does nothing when no layout manager is attached.
    layoutManager?.startSmoothScroll(mSmoothScroller)
}

fun RecyclerView.betterSmoothScrollToPosition(
    requestPosition: Int,
    scrollAround: Int = 10,
) {
    val layoutManager = this.layoutManager
    layoutManager?.let {
        when (layoutManager) {
            is LinearLayoutManager -> {
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // Example: with a request of 50 and first visible 200, it jumps to 60 and then
                // smooth-scrolls only ten items. A first visible of 45 lies within 40..60, so
                // there is no jump.
                val validTopScrollIndex = requestPosition + scrollAround
                val validBottomScrollIndex = requestPosition - scrollAround
                val positionChanged = when {
                    firstVisibleItem > validTopScrollIndex -> requestPosition + scrollAround
                    firstVisibleItem < validBottomScrollIndex -> requestPosition - scrollAround
                    else -> firstVisibleItem
                }
                if (positionChanged != firstVisibleItem) {
                    layoutManager.scrollToPosition(positionChanged)
                }
                // HACK : scroll location may change after previous layout has been processed
                post { smoothScrollToPosition(requestPosition) }
            }
            else -> {
                smoothScrollToPosition(requestPosition)
            }
        }
    }
}
