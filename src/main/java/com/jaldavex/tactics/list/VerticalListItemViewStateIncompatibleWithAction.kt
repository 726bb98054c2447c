/*
 * Thrown when a list row's state is paired with an action that the state does not accept.
 */
package com.jaldavex.tactics.list

internal class VerticalListItemViewStateIncompatibleWithAction(
    private val state: VerticalListItemState,
    private val action: VerticalListItemAction,
) : IllegalStateException(
        "Vertical list item state " +
            "${state::class.simpleName} is not compatible with action ${action::class.simpleName}",
    )
