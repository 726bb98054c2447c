package com.jaldavex.match.ui.tooltip.mycombi

/**
 * Told when the my-combi info dialog is dismissed.
 */
fun interface MyCombiTooltipListener {
    fun dismiss()
}
