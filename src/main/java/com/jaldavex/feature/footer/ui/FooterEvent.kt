/*
 * Lists the one-off requests the footer emits: fixed-destination objects, plus events that carry a
 * URL, or a web page with its title.
 */
package com.jaldavex.feature.footer.ui

sealed interface FooterEvent {
    data object OpenRgpdCenter : FooterEvent
    data object NavigateToResponsibleGaming : FooterEvent
    data object NavigateToFaq : FooterEvent
    data object NavigateToAdminPage : FooterEvent
    data class NavigateToExternalLink(val url: String) : FooterEvent
    data class NavigateToWebPage(
        val footerWebViewUrl: FooterWebViewUrl,
        val title: String
    ) : FooterEvent
}
