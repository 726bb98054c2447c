/*
 * Models a footer link as one of three kinds sharing a title: an external URL, an internal page
 * with a header title, or a callback.
 */
package com.jaldavex.feature.footer.ui

sealed interface DynamicLink {
    val title: String

    data class ExternalDynamicLink(override val title: String, val url: String, val trackingTag: String?) : DynamicLink
    data class InternalDynamicLink(override val title: String, val headerTitle: String, val url: String, val trackingTag: String?) : DynamicLink
    data class ActionDynamicLink(override val title: String, val action: () -> Unit) : DynamicLink
}
