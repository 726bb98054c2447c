/*
 * Renders the theme choice block of the admin list: a title, then one multiple-choice control for
 * each entry in the view state's theme item. Picking a choice sends a ThemeChanged action with
 * that choice's name to the caller's handler.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.admin.ui.AdminViewModel.Action
import com.jaldavex.admin.ui.data.AdminViewState

class AdminViewChoicesItem(
    private val viewState: AdminViewState,
    private val onAdminAction: (Action) -> Unit
) {

    @Composable
    fun renderItem(lazyItemScope: LazyItemScope) {
        Title(text = viewState.themeItem.title)
        for (choice in viewState.themeItem.items) {
            // The reset text is empty and the reset callback does nothing, so picking a choice is
            // the only thing that sends an action.
            MultipleChoiceComposable(
                modifier = Modifier.fillMaxWidth().selectableGroup(),
                multipleChoiceData = choice,
                resetText = "",
                showSeparator = choice.hasSeparator,
                onChoiceAction = {
                    onAdminAction(Action.ThemeChanged(it.choiceName))
                },
                onResetAction = AdminViewNoopAction
            )
        }
    }
}
