package com.jaldavex.tactics.list.complex

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.list.VerticalListItemAction
import com.jaldavex.tactics.list.VerticalListItemState

@Composable
fun BoxScope.VerticalListItemComplexAction(
    state: VerticalListItemState.WithSubtitleState.Action,
    action: VerticalListItemAction
) {
    // remember is keyed on the action text, so this view state is rebuilt whenever that text changes
    // or snapshot state read inside derivedStateOf changes.
    val buttonViewState by remember(state.actionText) {
        derivedStateOf {
            ButtonViewState(
                text = state.actionText,
                specs = ButtonSpecs(
                    type = ButtonType.PRIMARY,
                    size = ButtonSize.MEDIUM,
                ),
            )
        }
    }
    // align comes from BoxScope (the end block is drawn in a Box) and centres the button vertically.
    ButtonFromViewState(
        onClick = action.onClick,
        modifier = Modifier.align(Alignment.CenterStart),
        viewState = buttonViewState,
    )
}
