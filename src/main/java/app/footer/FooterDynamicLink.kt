/*
 * Value object for one footer link; trackingTag may be null.
 */
package app.footer

data class FooterDynamicLink(
    val label: String,
    val url: String,
    val type: NavigationTarget,
    val trackingTag: String?
)
