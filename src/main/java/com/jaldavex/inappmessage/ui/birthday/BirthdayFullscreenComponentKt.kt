/*
 * Shows the birthday in-app message as a fullscreen Compose screen driven by a view model. The
 * public entry point reads the view model's state and passes it, with the view model's onAction
 * handler, to a private view that holds no state of its own. From top to bottom the view shows a
 * header with a close button, a gift box animation, a title, the username, body text and a
 * call-to-action button. Taps on close and on the button go back to the view model as Close and
 * Cta actions, and all texts and the button's loading flag come from the state.
 */
package com.jaldavex.inappmessage.ui.birthday

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichButton
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.MissionAnimationResources
import com.jaldavex.mission.MissionStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.extensions.testTag
import com.jaldavex.toolbar.LogoHeaderComponent
import designsystem.Drawables
import resources.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.bodyTextStyle
import theme.screenBackground
import theme.subtitleTextStyle
import theme.textPrimary
import theme.titleTextStyle

@Composable
public fun BirthdayFullscreenComponent(viewModel: BirthdayFullscreenViewModel) {
    // Because the value is delegated with `by`, each new view state recomposes the view with the
    // latest username, texts and loading flag.
    val viewState by viewModel.viewStatesAsState()
    BirthdayFullscreenView(state = viewState, onAction = viewModel::onAction)
}

@Composable
private fun BirthdayFullscreenView(state: BirthdayFullscreenViewState, onAction: (BirthdayFullScreenAction) -> Unit) {
    // The background colour and the birthday image are applied before the status bar and
    // navigation bar padding, so they fill the whole screen under the system bars while the
    // content stays inside the insets; the image is pinned top-end and scaled to the screen width.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .paint(
                painter = painterResource(Drawables.birthdayBackground),
                alignment = Alignment.TopEnd,
                contentScale = ContentScale.FillWidth,
            )
            .statusBarsPadding()
            .navigationBarsPadding()
            .testTag("BirthdayFullscreenView"),
    ) {
        // Both gift box compositions are requested as soon as the screen composes, so the opened
        // one is usually loaded by the time the swap happens; each stays null until it has loaded.
        val closedAnimationRef by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(MissionAnimationResources.giftBoxClosed),
        )

        val openedAnimationRef by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(MissionAnimationResources.giftBoxOpened),
        )

        // This state only times the swap: it plays the closed composition with the default single
        // iteration, and its progress reaches 1F once that play has finished.
        val closedAnimationState = animateLottieCompositionAsState(closedAnimationRef)

        // Switches to the opened animation once the closed one has played through
        val isGiftBoxOpened by remember {
            // derivedStateOf makes readers recompose only when the result flips from false to
            // true, not on every animation frame; while the closed composition is still null,
            // progress stays below 1F.
            derivedStateOf { closedAnimationState.progress >= 1F }
        }

        LogoHeaderComponent(onCloseButtonClick = { onAction(BirthdayFullScreenAction.Close) })

        // The animation draws with its own playback, looping forever, on whichever composition
        // isGiftBoxOpened selects; it does not use the progress of closedAnimationState.
        LottieAnimation(
            composition = if (isGiftBoxOpened) openedAnimationRef else closedAnimationRef,
            modifier = Modifier
                .padding(top = 50.dp)
                .size(200.dp)
                .align(Alignment.CenterHorizontally)
                .testTag("BirthdayFullscreenLottieAnimation"),
            iterations = LottieConstants.IterateForever,
        )

        Text(
            text = stringResourceWithPreview(
                id = MissionStrings.birthdayTitle,
                preview = "Joyeux anniversaire",
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ExtendedSpacing.Small.value,
                    top = 52.dp,
                    end = ExtendedSpacing.Small.value,
                ),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = titleTextStyle,
        )

        Text(
            text = state.username,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ExtendedSpacing.Small.value,
                    top = ExtendedSpacing.Xsmall.value,
                    end = ExtendedSpacing.Small.value,
                ),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = subtitleTextStyle,
        )
        // A weighted spacer takes all spare height in the Column, which pushes the body text and
        // the button to the bottom; when there is little room it shrinks to nothing.
        Spacer(modifier = Modifier.weight(1F))

        RichText(
            text = state.secondaryTextState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ExtendedSpacing.Xxxlarge.value,
                    end = ExtendedSpacing.Xxxlarge.value,
                ),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = bodyTextStyle,
        )

        // Taps send Cta to the view model, and the loading flag is passed straight from
        // state.isButtonLoading.
        RichButton(
            onClick = { onAction(BirthdayFullScreenAction.Cta) },
            text = state.ctaButtonState,
            specs = ButtonSpecs(type = ButtonType.PRIMARY_ALT),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ExtendedSpacing.Small.value,
                    top = ExtendedSpacing.Xxxlarge.value,
                    end = ExtendedSpacing.Small.value,
                    bottom = ExtendedSpacing.Medium.value,
                )
                .testTag("BirthdayFullscreenCtaButton"),
            loading = state.isButtonLoading,
        )
    }
}
