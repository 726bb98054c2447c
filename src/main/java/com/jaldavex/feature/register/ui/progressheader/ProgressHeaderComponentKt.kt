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
import com.jaldavex.compose.progressbar.ProgressBarContent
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
import dimens.Spacing
import icons.IconRes
import resources.stringResourceWithPreview

@Composable
fun ProgressHeaderComponent(
    viewModel: RegisterBaseViewModel,
    modifier: Modifier = Modifier
) {
    // Collecting here recomposes the header on every new view state, while ProgressHeaderView only
    // takes state and a callback and stays independent of the view model.
    val state by viewModel.viewStatesAsState()
    ProgressHeaderView(
        state = state,
        onAction = viewModel::onProgressHeaderAction,
        modifier = modifier,
    )
}

@Composable
private fun ProgressHeaderView(
    state: ProgressHeaderViewState,
    onAction: (ProgressHeaderAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Box stacks its children. The back and left buttons share CenterStart, and the close and
    // right buttons share CenterEnd. If both flags of a pair are true they overlap, and the later
    // one is drawn on top.
    Box(
        modifier = modifier
            .height(64.dp)
            .fillMaxWidth()
            .padding(horizontal = Spacing.Medium.value),
    ) {
        // Action names do not follow position: back sends ProgressStepOne, close ProgressStepTwo,
        // left ProgressStepThree and right ProgressStepFour. Keep the view model's handling in
        // step when moving buttons.
        if (state.showBackButton) {
            Button(
                buttonModel = ButtonModel(
                    config = ButtonConfig(
                        icon = IconRes.arrowBack,
                        type = IconButtonType.GHOST_SECONDARY,
                        size = IconButtonSize.MEDIUM,
                    )
                ),
                onClick = {
                    onAction.invoke(ProgressHeaderAction.ProgressStepOne)
                },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .withTestTag("ProgressHeaderBackButton")
            )
        }
        if (state.showLeftButton) {
            val text = stringResourceWithPreview(
                state.leftButtonLabel,
                fallback = "Login"
            )
            ButtonFromViewState(
                onClick = {
                    onAction.invoke(ProgressHeaderAction.ProgressStepThree)
                },
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .withTestTag("ProgressHeaderLeftButton"),
                buttonViewState = ButtonViewState(
                    value = text,
                    specs = ButtonSpecs(
                        type = ButtonType.GHOST,
                        size = ButtonSize.MEDIUM
                    )
                ),
            )
        }
        // The bar is centred independently of the side buttons, so a wide label on either side can
        // overlap it. Nothing here reserves space.
        if (state.showProgress) {
            ProgressBarContent(
                progress = state.progress,
                style = ProgressBarStyle.Default,
                flameSize = FlameSize.Regular,
                modifier = Modifier.align(Alignment.Center),
                height = ProgressHeight.Regular,
            )
        }
        if (state.showCloseButton) {
            Button(
                buttonModel = ButtonModel(
                    config = ButtonConfig(
                        icon = IconRes.close,
                        type = IconButtonType.GHOST_SECONDARY,
                        size = IconButtonSize.MEDIUM,
                    )
                ),
                onClick = {
                    onAction.invoke(ProgressHeaderAction.ProgressStepTwo)
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .withTestTag("ProgressHeaderCloseButton")
            )
        }
        if (state.showRightButton) {
            val text = stringResourceWithPreview(
                state.rightButtonLabel,
                fallback = "Quit"
            )
            ButtonFromViewState(
                onClick = {
                    onAction.invoke(ProgressHeaderAction.ProgressStepFour)
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .withTestTag("ProgressHeaderRightButton"),
                buttonViewState = ButtonViewState(
                    value = text,
                    specs = ButtonSpecs(
                        type = ButtonType.GHOST,
                        size = ButtonSize.MEDIUM
                    )
                ),
            )
        }
    }
}
