/*
 * A ViewPager whose touch paging can be turned off from code or from a layout attribute.
 */
package com.jaldavex.sdk.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import res.Styleable

class LockableViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(context, attrs) {

    /**
     * When false, both touch handlers return false without calling super, so swipes never change
     * the page and touches are not consumed.
     */
    var swipeable = true

    init {
        val array = context.theme.obtainStyledAttributes(attrs, Styleable.LockableViewPager, 0, 0)
        try {
            // The default of true is overridden only when the layout sets the attribute.
            if (array.hasValue(Styleable.LockableViewPager_swipeable)) {
                swipeable = array.getBoolean(Styleable.LockableViewPager_swipeable, true)
            }
        } finally {
            array.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) =
        swipeable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent) =
        swipeable && super.onTouchEvent(ev)
}
