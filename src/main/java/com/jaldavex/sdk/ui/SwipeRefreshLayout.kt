/*
 * Swipe-to-refresh container that sets its spinner colors from the AnalyticsScreen.refreshColor
 * resource each time it is attached to a window.
 */
package com.jaldavex.sdk.ui

import android.content.Context
import android.util.AttributeSet
import config.AnalyticsScreen

open class SwipeRefreshLayout(context: Context, attrs: AttributeSet?) : androidx.swiperefreshlayout.widget.SwipeRefreshLayout(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setColorSchemeResources(AnalyticsScreen.refreshColor)
    }
}
