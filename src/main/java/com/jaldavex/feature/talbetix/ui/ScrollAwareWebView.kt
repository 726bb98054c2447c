/*
 * Base WebView that decides whether touch gestures stay inside the web content or go to a parent
 * view.
 */
package com.jaldavex.feature.talbetix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

abstract class ScrollAwareWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : WebView(context, attrs, defStyleAttr) {

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean
    ) {
        // At a scroll edge the claim is released, so an enclosing scrollable parent can take over
        // the gesture.
        requestDisallowInterceptTouchEvent(false)
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Each touch first asks the parents not to intercept, so the web content receives the
        // gesture.
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
