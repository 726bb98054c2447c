/*
 * Renders the reward game fullscreen message from the view model's state. The public entry reads
 * the state and passes it, with the view model's callbacks, to a stateless screen that switches on
 * the state type. Loading shows a centered spinner and error shows the error modal. Success stacks
 * a background image under a top part (image, reward text, countdown) and a bottom part (title,
 * description, two buttons). The close button, the modal's dismissal and the timer's end all call
 * the same close handler, while the primary button calls retry.
 */
package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.error.ErrorModal
import com.jaldavex.compose.extensions.ifVisible
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.timer.TimerType
import theme.Radius
import theme.Spacing
import theme.body16Regular
import theme.primaryColor
import theme.textPrimary
import theme.title22Semibold
import app.compose.text.stringResourceStateWithPreview
import app.compose.debug.debugImagePlaceholder
import placeholder.ImagePlaceholder
import coil.compose.AsyncImage
import androidx.compose.ui.unit.Dp

@Composable
fun RewardGameDepositFullscreenComponent(
    viewModel: RewardGameFullscreenViewModel,
) {
    // Delegated read of the view model's state, so each new state it emits recomposes this screen.
    val viewState by viewModel.viewStatesAsState()
    // An expired countdown closes the screen the same way the secondary button does, because both
    // are wired to onCloseClicked. The primary CTA is bound to retry.
    RewardGameDepositFullscreen(
        viewState = viewState,
        onCloseClicked = viewModel::onCloseClicked,
        onCTAClicked = viewModel::retry,
        onTimerFinished = viewModel::onCloseClicked
    )
}

@Composable
private fun RewardGameDepositFullscreen(
    viewState: RewardGameState,
    onCloseClicked: () -> Unit,
    onCTAClicked: () -> Unit,
    onTimerFinished: () -> Unit,
) {
    // The three branches pick the content by state type, and the else branch draws nothing for any
    // other state.
    when (viewState) {
        is RewardGameState.LoadingState -> {
            LoadingContent()
        }
        is RewardGameState.ErrorState -> {
            // Dismissing the modal goes to close, not to retry, so leaving the error state ends
            // the screen.
            ErrorModal(errorModalDismissed = onCloseClicked)
        }
        is RewardGameState.SuccessState -> {
            AvailableRewardGameScreen(
                viewState = viewState,
                onTimerFinished = onTimerFinished,
                onCTAClicked = onCTAClicked,
                onCloseClicked = onCloseClicked
            )
        }
        else -> { /* no-op */ }
    }
}

@Composable
private fun AvailableRewardGameScreen(
    viewState: RewardGameState.SuccessState,
    onTimerFinished: () -> Unit,
    onCTAClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // The Box stacks its children in order: background first, then the two parts aligned to top
    // and bottom. The text and buttons therefore draw over the image.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Drawn only when the converter found a non-null background URL. matchParentSize sizes the
        // image to the Box without letting it affect the Box's own size, and Crop fills the
        // rounded area.
        viewState.backgroundUrl.ifVisible {
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(Radius.Large.size)),
                placeholder = debugImagePlaceholder(ImagePlaceholder),
                contentScale = ContentScale.Crop
            )
        }
        TopPart(viewState, onTimerFinished, Modifier.align(Alignment.TopCenter))
        BottomPart(viewState, onCTAClicked, onCloseClicked, Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
private fun TopPart(
    viewState: RewardGameState.SuccessState,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column is offset from the top by the icon size, 100 dp, rather than by a spacing token.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.Medium.size)
            .padding(top = Dp(RewardGameDimens.INSTANCE.iconSize)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has no size modifier, so it takes the size of whatever it loads, and it is
        // skipped entirely when there is no image URL.
        viewState.imageUrl.ifVisible {
            AsyncImage(
                model = it,
                contentDescription = null
            )
        }
        Text(
            text = viewState.rewardText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Spacing.Medium.size),
            color = MaterialTheme.colors.textPrimary,
            style = title22Semibold,
            textAlign = TextAlign.Center
        )
        // endTime receives the message's expiry as a Duration built from its local expiration
        // timestamp in milliseconds, not a remaining span.
        TimerComponent(
            endTime = viewState.countDownClockMs,
            timerType = TimerType.ALTERNATIVE,
            onTimerFinished = onTimerFinished,
        )
    }
}

@Composable
private fun BottomPart(
    viewState: RewardGameState.SuccessState,
    onCTAClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.Medium.size)
            .padding(bottom = Spacing.Xxxlarge.size),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title uses the smaller body style and the description the larger title style, so the
        // description is the visually dominant line.
        Text(
            text = viewState.title,
            modifier = Modifier.padding(horizontal = Spacing.Small.size),
            color = MaterialTheme.colors.textPrimary,
            style = body16Regular,
            textAlign = TextAlign.Center,
        )
        Text(
            text = viewState.descriptionText,
            modifier = Modifier
                .padding(horizontal = Spacing.Small.size)
                .padding(
                    top = Spacing.Xxxsmall.size,
                    bottom = Spacing.Xxxlarge.size
                ),
            color = MaterialTheme.colors.textPrimary,
            style = title22Semibold,
            textAlign = TextAlign.Center
        )
        ButtonWithText(
            onClick = onCTAClicked,
            modifier = Modifier.fillMaxWidth(),
            text = viewState.primaryCtaText,
            specs = ButtonSpecs(type = ButtonType.PRIMARY_ALT)
        )
        // The secondary text arrives as a StringResource rather than a String, so it is resolved
        // here, with a fixed preview text passed alongside it.
        ButtonWithText(
            onClick = onCloseClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Large.size),
            text = stringResourceStateWithPreview(viewState = viewState.secondaryCtaText, preview = "Mas tarde"),
            specs = ButtonSpecs(type = ButtonType.GHOST_ALT)
        )
    }
}

@Composable
private fun LoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = MaterialTheme.colors.primaryColor
        )
    }
}
