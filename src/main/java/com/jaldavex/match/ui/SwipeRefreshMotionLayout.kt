package com.jaldavex.match.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr) {
    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (target !is SwipeRefreshLayout) return super.onNestedPreScroll(target, dx, dy, consumed, type)
        // Only a RecyclerView child is checked; any other target or content gets default MotionLayout
        // handling.
        val scrollingChild = (0 until target.childCount).map { target.getChildAt(it) }.firstOrNull { it is RecyclerView }
        if (scrollingChild !is RecyclerView) return super.onNestedPreScroll(target, dx, dy, consumed, type)

        // Block motion layout controlled scroll while scrolling up and the content is not at its top yet
        val canScrollUp = scrollingChild.canScrollVertically(-1)
        // Returning without calling super leaves consumed untouched, so an upward scroll goes to
        // the list first and the motion transition only moves once the list is back at its top.
        if (dy < 0 && canScrollUp) return
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }
}
