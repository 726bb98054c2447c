/*
 * Immutable state for a header badge: visibility, interactivity and notification state.
 */
package com.jaldavex.toolbar

data class HeaderBadgeViewState(
    val visible: Boolean,
    val enabled: Boolean,
    val clickable: Boolean,
    val badgeNotificationViewState: BadgeState,
)
