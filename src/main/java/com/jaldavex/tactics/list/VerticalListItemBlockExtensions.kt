/*
 * Maps a row state to the composable lambdas for the start and end slots of the row. An Action
 * state gets no start block and an end block that shows VerticalListItemComplexAction.
 */
package com.jaldavex.tactics.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.jaldavex.tactics.list.complex.VerticalListItemComplexAction

/**
 * The returned lambda is never null. The unchecked cast inside it depends on validateState having
 * accepted the action.
 */
@Composable
fun verticalListItemEndBlockContent(
    state: VerticalListItemState,
    action: VerticalListItemAction,
): (@Composable BoxScope.() -> Unit) =
    when (state) {
        is VerticalListItemState.WithSubtitleState.Action ->
            { { VerticalListItemComplexAction(state = state, action = action as VerticalListItemAction.ButtonAction) } }
    }

@Composable
fun verticalListItemStartBlockContent(
    state: VerticalListItemState,
    action: VerticalListItemAction,
): (@Composable BoxScope.() -> Unit)? =
    when (state) {
        is VerticalListItemState.WithSubtitleState.Action -> null
    }
