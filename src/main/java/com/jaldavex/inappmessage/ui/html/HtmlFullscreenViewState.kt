/*
 * Defaults describe a screen with no URL, hidden CTA and no error modal.
 */
package com.jaldavex.inappmessage.ui.html

data class HtmlFullscreenViewState(
    val url: String? = null,
    val isCtaVisible: Boolean = false,
    val cta: String? = null,
    val isErrorModalVisible: Boolean = false
)
