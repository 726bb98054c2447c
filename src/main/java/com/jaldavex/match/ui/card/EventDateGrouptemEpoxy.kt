/*
 * Epoxy model for a date group header that shows a title above a divider and switches the text
 * color, background tint and divider drawable between live and default styles.
 */
package com.jaldavex.match.ui.card

import android.content.res.ColorStateList
import ui.binding.LinearTextDividerBinding
import com.jaldavex.epoxy.ViewBindingKotlinModel
import com.jaldavex.sdk.extension.getColorCompat
import config.AnalyticsScreen
import resources.ItemBindingFactories

internal data class EventDateGrouptemEpoxy(private val title:String, private val isLive: Boolean) :
    ViewBindingKotlinModel<LinearTextDividerBinding>(ItemBindingFactories.eventDateGroupItem) {
    override fun LinearTextDividerBinding.bind() {
        textView.text = title
        val context = root.context
        // All three style choices key off the same isLive flag, so live and default colors never
        // mix within one header.
        textView.setTextColor(context.getColorCompat(if (isLive) AnalyticsScreen.liveTitleText else AnalyticsScreen.defaultText))
        textView.backgroundTintList = ColorStateList.valueOf(context.getColorCompat(if (isLive) AnalyticsScreen.liveBackground else AnalyticsScreen.defaultBackground))
        divider.setBackgroundResource(if (isLive) AnalyticsScreen.liveDivider else AnalyticsScreen.defaultDivider)
    }
}
