package com.jaldavex.feature.talbetix.ui

/**
 * What the widget web view is asked to do: run a script, or load a page.
 */
sealed interface WidgetViewEffect {
    data class JavascriptEffect(val javascript: String) : WidgetViewEffect

    data class LoadUrlEffect(val url: String) : WidgetViewEffect
}
