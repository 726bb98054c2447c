/*
 * Draws the fullscreen image message in Compose. The view model's current view state goes to a
 * stateless view, and each button press goes back to the view model as an ImageFullscreenAction.
 * The image fills the width, a close button sits at the top start corner, and a call-to-action
 * button can sit at the bottom.
 */
package com.jaldavex.inappmessage.ui.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import theme.ExtendedSpacing
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.extensions.testTag
import config.ResourceIds

@Composable
internal fun ImageFullScreenComponent(viewModel: ImageFullscreenViewModel) {
    // Reading the state's value here makes this composable recompose whenever a new view state is
    // published.
    ImageFullScreenView(
        viewState = viewModel.viewStatesAsState().collectViewState(),
        onAction = viewModel::handleAction,
    )
}

/**
 * Returns the State's current value. Reading it during composition subscribes the caller to later
 * changes.
 */
private fun State<ImageFullscreenViewState>.collectViewState(): ImageFullscreenViewState {
    return value
}

@Composable
private fun ImageFullScreenView(viewState: ImageFullscreenViewState, onAction: (ImageFullscreenAction) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // ContentScale.Fit keeps the whole image visible at its aspect ratio, so it may not fill
        // the full height. Because contentDescription is null, accessibility services skip it.
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("FullScreenImage"),
            contentScale = ContentScale.Fit,
        )
        Button(
            ButtonModel(
                ButtonConfig(
                    icon = ResourceIds.closeIcon,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = ButtonSize2.MEDIUM,
                ),
            ),
            onClick = { onAction(ImageFullscreenAction.CloseClick) },
            modifier = Modifier
                .padding(
                    start = ExtendedSpacing.Small.dp,
                    top = ExtendedSpacing.Small.dp,
                )
                .align(Alignment.TopStart)
                .testTag("CloseButton"),
        )
        // The CTA button is drawn last in the Box, so it sits on top of the image at the bottom.
        // It has Medium padding at the sides and the bottom.
        viewState.ctaViewState.ifVisible {
            ButtonFromViewState(
                onClick = { onAction(ImageFullscreenAction.CtaClick) },
                modifier = Modifier
                    .padding(start = ExtendedSpacing.Medium.dp, end = ExtendedSpacing.Medium.dp, bottom = ExtendedSpacing.Medium.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .testTag("CtaButton"),
                viewState = it,
            )
        }
    }
}
