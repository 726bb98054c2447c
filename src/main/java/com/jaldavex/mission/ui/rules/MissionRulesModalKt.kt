/*
 * Shows the mission rules in a basic modal whose title and button text come from string resources,
 * with English fallbacks for previews. The modal body is a scrolling column that draws one rules
 * item per entry in the view state, in list order. Button clicks and dismiss requests go straight
 * to the caller's callbacks.
 */
package com.jaldavex.mission.ui.rules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.challenge.ui.rules.RulesItem
import com.jaldavex.mission.MissionStrings
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonUiModel.SecondaryButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates.BasicContentViewState
import resources.stringResourceWithPreview
import theme.ExtendedSpacing

/**
 * Up button clicks and dismiss requests go to separate callbacks, so the caller decides whether
 * each one closes the modal.
 */
@Composable
fun MissionRulesModal(
    viewState: MissionRulesViewState,
    onUpButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    BasicModal(
        BasicContentViewState(
            title = stringResourceWithPreview(MissionStrings.conditionsTitle, "Mission's conditions"),
            upButton = SecondaryButtonUiModel(text = stringResourceWithPreview(MissionStrings.understand, "I understand"))
        ),
        content = {
            MissionRulesModalContent(
                viewState = viewState,
                modifier = it.withTestTag("MissionRulesModal")
            )
        },
        onUpButtonClick = onUpButtonClick,
        onDismissRequest = onDismissRequest
    )
}

/**
 * The main content of the Mission rules view.
 *
 * @param viewState The view state for the Mission rules.
 * @param modifier Layout modifier for the main container.
 */
@Composable
private fun MissionRulesModalContent(
    viewState: MissionRulesViewState,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered, so the scroll position survives recomposition. The padding
    // comes after verticalScroll, so it sits inside the scrolled content and moves with the items.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = ExtendedSpacing.Medium.value),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.value)
    ) {
        // An empty list, the default, leaves the body blank, but the title and button are still
        // shown.
        viewState.itemViewStates.forEach { rulesItemViewState ->
            RulesItem(viewState = rulesItemViewState)
        }
    }
}
