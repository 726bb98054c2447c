/*
 * Renders one feature flip entry of a lazy list as a multiple-choice group and maps its events to
 * admin actions. The list index picks a MultipleChoiceData from items. Choosing an option sends
 * FeatureFlipValueAction with the entry's choiceTitle as the flip name and the option's choiceName
 * as the value. Reset sends FeatureFlipResetAction with the same title.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.admin.ui.data.AdminViewState
import com.jaldavex.admin.ui.data.MultipleChoiceData

internal class FeatureFlipItemsContent(
    private val items: List<MultipleChoiceData>,
    private val viewState: AdminViewState,
    private val onAdminAction: (AdminViewModel.Action) -> Unit,
) {
    @Composable
    fun renderItem(item: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size. For example, index 3 with two items throws
        // IndexOutOfBoundsException.
        val currentListItem = items[index]
        // selectableGroup marks the options as a single selectable group for accessibility
        // services.
        MultipleChoiceComposable(
            modifier = Modifier.fillMaxWidth().selectableGroup(),
            multipleChoiceData = currentListItem,
            resetText = "Reset",
            showSeparator = currentListItem.hasSeparator,
            onChoiceAction = {
                onAdminAction(
                    FeatureFlipValueAction(
                        currentListItem.choiceTitle,
                        it.choiceName,
                    ),
                )
            },
            onResetAction = {
                onAdminAction(
                    FeatureFlipResetAction(currentListItem.choiceTitle),
                )
            },
        )
    }
}
