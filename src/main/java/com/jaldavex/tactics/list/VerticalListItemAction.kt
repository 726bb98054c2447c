package com.jaldavex.tactics.list

/**
 * What the end of a vertical list item does when tapped. ButtonAction is the only kind: the item
 * shows a button that runs onClick.
 */
sealed interface VerticalListItemAction {
    val onClick: () -> Unit

    data class ButtonAction(override val onClick: () -> Unit) : VerticalListItemAction
}
