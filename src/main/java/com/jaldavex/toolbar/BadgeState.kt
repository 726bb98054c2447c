/*
 * Models a header badge as either hidden or showing a text label.
 */
package com.jaldavex.toolbar

public sealed interface BadgeState {

    data object None : BadgeState

    data class Visible(val text: String) : BadgeState
}
