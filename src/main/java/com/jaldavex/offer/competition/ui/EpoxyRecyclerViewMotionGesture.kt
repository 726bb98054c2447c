/*
 * A RecyclerView for Epoxy models that routes both touch interception and touch handling through
 * gesture helpers. Each helper receives the optional GestureInterceptor, the event, and a fallback
 * that runs the default RecyclerView behaviour.
 */
package com.jaldavex.offer.competition.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.airbnb.epoxy.EpoxyRecyclerView
import gesture.GestureInterceptor
import gesture.interceptScrollEvent
import gesture.interceptTouchEvent

class EpoxyRecyclerViewMotionGesture @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    /**
     * This can be set or replaced at any time. While it is null, the helpers receive no
     * interceptor.
     */
    var gestureDetector: GestureInterceptor? = null

    override fun onInterceptTouchEvent(e: MotionEvent) = interceptTouchEvent(gestureDetector, e) {
        super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent) = interceptScrollEvent(gestureDetector, e) {
        super.onTouchEvent(e)
    }
}
