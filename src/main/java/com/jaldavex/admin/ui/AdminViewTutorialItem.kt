/*
 * Renders a single full-width button labelled for the first bet tutorial, and pressing it sends
 * LaunchFirstBetTutorial to the caller's handler. Unlike the other admin items it takes no view
 * state, so its content never changes.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.admin.ui.AdminViewModel.Action
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonViewState

class AdminViewTutorialItem(private val onAdminAction: (Action) -> Unit) {

    @Composable
    fun renderItem(lazyItemScope: LazyItemScope) {
        ButtonFromViewState(
            onClick = { onAdminAction(Action.LaunchFirstBetTutorial) },
            modifier = Modifier.fillMaxWidth(),
            viewState = ButtonViewState("Launch first bet tutorial")
        )
    }
}
