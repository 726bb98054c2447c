/*
 * Pairs an optional image URL with an optional border URL.
 */
package app.events.domain

data class EventVisual(
    val imageUrl: String?,
    val borderUrl: String?,
)
