/*
 * Draws the registration progress header, a 64 dp full-width box whose buttons and centred
 * progress bar each appear according to a flag in the view state. ProgressHeaderComponent collects
 * the view model's state and passes handleProgressAction as the only action sink, so
 * ProgressHeaderView keeps no state of its own. Each of the four buttons sends its own
 * ProgressHeaderAction singleton. The back and left buttons are both aligned to the start edge and
 * the close and right buttons to the end edge, and this code does no check between the flags of
 * each pair.
 */
package com.jaldavex.feature.register.ui.progressheader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.progressbar.FlameSize
import com.jaldavex.compose.progressbar.ProgressBar
import com.jaldavex.compose.progressbar.ProgressBarStyle
import com.jaldavex.compose.progressbar.ProgressHeight
import com.jaldavex.feature.register.ui.RegisterBaseViewModel
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButtonSize
import com.jaldavex.tactics.buttons.IconButtonType
import theme.Spacing
import icons.IconRes
import resources.stringResourceWithPreview

@Composable
fun ProgressHeaderComponent(
    viewModel: RegisterBaseViewModel,
    modifier: Modifier = Modifier
) {
    // The state is read through a delegated State, so the header recomposes whenever the view
    // model emits a new view state.
    val state by viewModel.viewStatesAsState()
    ProgressHeaderView(
        state = state,
        onAction = viewModel::handleProgressAction,
        modifier = modifier,
    )
}

@Composable
private fun ProgressHeaderView(
    state: ProgressHeaderViewState,
    onAction: (ProgressHeaderAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The horizontal padding uses the Spacing.Medium token, so buttons aligned to the start and
    // end sit inside it rather than at the box edge.
    Box(
        modifier = modifier
            .height(64.dp)
            .fillMaxWidth()
            .padding(horizontal = Spacing.Medium.value),
    ) {
        if (state.displayBackButton) {
            // Icon-only back button in the start slot, which sends ProgressStepOne when tapped.
            Button(
                model = ButtonModel(
                    config = ButtonConfig(
                        icon = IconRes.arrowBack,
                        type = IconButtonType.GHOST_SECONDARY,
                        size = IconButtonSize.MEDIUM,
                    )
                ),
                onClick = {
                    onAction.invoke(ProgressHeaderAction.ProgressStepOne.INSTANCE)
                },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .withTestTag("ProgressHeaderBackButton")
            )
        }
        if (state.displayLeftButton) {
            // The label comes from state.leftButtonLabelResId, and the literal "Login" is passed
            // as the preview argument.
            val text = stringResourceWithPreview(
                state.leftButtonLabelResId,
                preview = "Login"
            )
            // Text button in the same start slot as the back button, but it sends
            // ProgressStepThree instead.
            ButtonFromViewState(
                onClick = {
                    onAction.invoke(ProgressHeaderAction.ProgressStepThree.INSTANCE)
                },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .withTestTag("ProgressHeaderLeftButton"),
                viewState = ButtonViewState(
                    text = text,
                    specs = ButtonSpecs(
                        type = ButtonType.GHOST,
                        size = ButtonSize.MEDIUM
                    )
                ),
            )
        }
        if (state.displayProgress) {
            // The bar is centred and limited to half the header width by fillMaxWidth(0.5f), which
            // leaves the outer quarters for the side buttons. Its value is state.progress, passed
            // unchanged.
            ProgressBar(
                progress = state.progress,
                animationProgressDuration = ProgressBarStyle.Default,
                flameSize = FlameSize.Default,
                modifier = Modifier.align(Alignment.Center).fillMaxWidth(0.5f),
                progressBarHeight = ProgressHeight.Default,
            )
        }
        if (state.displayCloseButton) {
            // Icon-only close button in the end slot, which sends ProgressStepTwo.
            Button(
                model = ButtonModel(
                    config = ButtonConfig(
                        icon = IconRes.close,
                        type = IconButtonType.GHOST_SECONDARY,
                        size = IconButtonSize.MEDIUM,
                    )
                ),
                onClick = {
                    onAction.invoke(ProgressHeaderAction.ProgressStepTwo.INSTANCE)
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .withTestTag("ProgressHeaderCloseButton")
            )
        }
        if (state.displayRightButton) {
            // The label comes from state.rightButtonLabelResId, and the literal "Quit" is passed
            // as the preview argument.
            val text = stringResourceWithPreview(
                state.rightButtonLabelResId,
                preview = "Quit"
            )
            // Text button in the same end slot as the close button, which sends ProgressStepFour.
            ButtonFromViewState(
                onClick = {
                    onAction.invoke(ProgressHeaderAction.ProgressStepFour.INSTANCE)
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .withTestTag("ProgressHeaderRightButton"),
                viewState = ButtonViewState(
                    text = text,
                    specs = ButtonSpecs(
                        type = ButtonType.GHOST,
                        size = ButtonSize.MEDIUM
                    )
                ),
            )
        }
    }
}
