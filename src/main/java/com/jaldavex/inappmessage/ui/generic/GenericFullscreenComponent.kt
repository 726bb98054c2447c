/*
 * Renders a full-screen in-app offer screen: a logo header, a coin animation, the offer amount and
 * texts, an optional disclaimer, a countdown timer, and two action buttons at the bottom.
 * GenericFullscreenComponent collects GenericFullscreenViewState from the view model and hands it,
 * with viewModel::onAction, to the private GenericFullscreenView. The view keeps no state of its
 * own except the Lottie animation state. Each click and the timer's expiry are sent out as a
 * GenericInAppEvent through onAction, and any resulting change reaches the screen only as a new
 * view state.
 */
package com.jaldavex.inappmessage.ui.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.extensions.freebetTextStyles
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.MissionAnimationResources
import com.jaldavex.mission.MissionStrings
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.extensions.testTag
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.toolbar.LogoHeaderComponent
import theme.backgroundSecondary as BgSecondary
import theme.ExtendedSpacing
import designsystem.textPrimary as TextPrimary
import designsystem.body16Regular
import designsystem.caption12Regular
import designsystem.display106Regular
import designsystem.display46Semibold
import designsystem.title22Semibold
import resources.stringResourceWithPreview

@Composable
fun GenericFullscreenComponent(viewModel: GenericFullscreenViewModel) {
    // The delegated read makes this composable recompose whenever the view model emits a new
    // state, and each recomposition passes the fresh state down.
    val viewState by viewModel.viewStatesAsState<GenericFullscreenViewState>()

    // The view receives only plain state and a callback, so it never touches the view model
    // directly.
    GenericFullscreenView(
        viewState = viewState,
        onAction = viewModel::onAction,
    )
}

@Composable
private fun GenericFullscreenView(
    viewState: GenericFullscreenViewState,
    onAction: (GenericInAppEvent) -> Unit,
) {
    // The background is applied before the status and navigation bar padding, so the colour fills
    // the area behind the system bars while the content stays inside them.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.BgSecondary)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .testTag("GenericFullscreenContainer"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Loading of both compositions starts on first composition, not when the first animation
        // ends, so the second is already being fetched by the time it is needed.
        val coinComposition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(MissionAnimationResources.COINS_ANIMATION),
        )
        val coinFinishedComposition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(MissionAnimationResources.COINS_FINISHED_ANIMATION),
        )

        // This one-shot progress, which uses the default single iteration, is separate from the
        // LottieAnimation below, which loops on its own. It stays at 0 while the composition is
        // still loading. When it reaches 1, the displayed composition switches to the finished
        // one, which then loops forever.
        val progress by animateLottieCompositionAsState(
            composition = coinComposition,
        )

        // derivedStateOf turns the per-frame progress into a boolean. Readers recompose only when
        // it flips from false to true, not on every animation frame.
        val finished by remember {
            derivedStateOf {
                progress >= 1f
            }
        }

        // Header with logo and its two actions
        LogoHeaderComponent(
            onRightButtonClick = { onAction(GenericInAppEvent.OptOutClick.INSTANCE) },
            onCloseButtonClick = { onAction(GenericInAppEvent.CloseClick.INSTANCE) },
        )

        // Substitute coins animation with the finished animation once it completes
        LottieAnimation(
            composition = if (finished) coinFinishedComposition else coinComposition,
            modifier = Modifier
                .padding(top = 50.dp)
                .size(152.dp)
                .align(Alignment.CenterHorizontally)
                .testTag("GenericFullscreenLottieAnimation"),
            iterations = LottieConstants.IterateForever,
        )
        // The amount string from the state is shown exactly as given, centred, in the largest
        // display style.
        Text(
            text = viewState.titleAmount,
            modifier = Modifier
                .padding(top = ExtendedSpacing.Small.value)
                .fillMaxWidth()
                .testTag("GenericFullscreenTitleAmount"),
            color = MaterialTheme.colors.TextPrimary,
            style = display106Regular,
            textAlign = TextAlign.Center,
        )
        // The text is passed together with the freebet style spans and inline image content. In
        // the preview fallback it contains an <icon_freebet> token, which RichText receives
        // alongside that content.
        RichText(
            text = AnnotatedStringState(
                text = stringResourceWithPreview(MissionStrings.FREEBET_DESCRIPTION_WITH, "de <icon_freebet> FREEBET"),
                uiStyles = freebetTextStyles(textStyle = display46Semibold),
                embeddedImages = freebetInlineContent(),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("GenericFullscreenSubtitle1"),
            color = MaterialTheme.colors.TextPrimary,
            textAlign = TextAlign.Center,
            style = title22Semibold,
        )
        // In the preview fallbacks, the asterisk here matches the one that opens the disclaimer
        // below. It is shown whether or not the disclaimer is present.
        Text(
            text = stringResourceWithPreview(MissionStrings.OFFERED, "offerts*"),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("GenericFullscreenSubtitle2"),
            color = MaterialTheme.colors.TextPrimary,
            textAlign = TextAlign.Center,
            style = title22Semibold,
        )
        // When hasFreebetDisclaimer is false, the Text is not composed at all and no space is
        // reserved for it.
        if (viewState.hasFreebetDisclaimer) {
            Text(
                text = stringResourceWithPreview(
                    MissionStrings.CREDITS_DE_JEU_NON_RETIRABLES,
                    "*cr\u00e9dits de jeu non retirables",
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("GenericFullscreenFreebetDisclaimer"),
                color = MaterialTheme.colors.TextPrimary,
                textAlign = TextAlign.Center,
                style = caption12Regular,
            )
        }
        // The timer counts down to expirationDateLocalMs. On expiry it only reports TimerFinished,
        // and the screen changes only if the view model responds with a new state.
        TimerComponent(
            endTime = viewState.expirationDateLocalMs,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = ExtendedSpacing.Xxlarge.value)
                .testTag("GenericFullscreenTimer"),
            timerType = TimerType.ALTERNATIVE,
            onTimerFinished = { onAction(GenericInAppEvent.TimerFinished.INSTANCE) },
        )
        // Inside the full-size Column, the weighted spacer takes all leftover height and pushes
        // the action title and buttons to the bottom. If the content already fills the height, it
        // gets zero.
        Spacer(modifier = Modifier.weight(1f))
        // Uses the default freebet text styles, unlike the subtitle above, which sizes them with
        // display46Semibold.
        RichText(
            text = AnnotatedStringState(
                text = viewState.actionTitle,
                uiStyles = freebetTextStyles(),
                embeddedImages = freebetInlineContent(),
            ),
            modifier = Modifier
                .padding(horizontal = ExtendedSpacing.Medium.value)
                .fillMaxWidth()
                .testTag("GenericFullscreenActionTitle"),
            color = MaterialTheme.colors.TextPrimary,
            textAlign = TextAlign.Center,
            style = body16Regular,
        )

        // subActionTitle is read only when isSubActionVisible is true. Otherwise the line is
        // dropped and the CTA's top padding follows the action title directly.
        if (viewState.isSubActionVisible) {
            Text(
                text = viewState.subActionTitle,
                modifier = Modifier
                    .padding(
                        start = ExtendedSpacing.Medium.value,
                        top = ExtendedSpacing.Small.value,
                        end = ExtendedSpacing.Medium.value,
                    )
                    .fillMaxWidth()
                    .testTag("GenericFullscreenSubActionTitle"),
                color = MaterialTheme.colors.TextPrimary,
                textAlign = TextAlign.Center,
                style = caption12Regular,
            )
        }
        // fillMaxWidth comes before padding, so the button ends up Small narrower on each side.
        // The large top padding separates it from the texts. Its loading indicator follows
        // isLoading from the state.
        ButtonFromViewState(
            onClick = { onAction(GenericInAppEvent.AcceptClick.INSTANCE) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ExtendedSpacing.Small.value,
                    top = ExtendedSpacing.Xxxlarge.value,
                    end = ExtendedSpacing.Small.value,
                    bottom = ExtendedSpacing.Small.value,
                )
                .testTag("GenericFullscreenActionCta"),
            viewState = ButtonViewState(
                text = viewState.ctaActionTitle,
                specs = ButtonSpecs(type = ButtonType.PRIMARY_ALT),
                loading = viewState.isLoading,
            ),
        )
        // The secondary button uses a fixed "later" string and ghost styling, takes no loading
        // flag, and reports LaterClick. Its bottom padding keeps it clear of the navigation bar
        // inset already applied to the Column.
        ButtonFromViewState(
            onClick = { onAction(GenericInAppEvent.LaterClick.INSTANCE) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ExtendedSpacing.Small.value,
                    end = ExtendedSpacing.Small.value,
                    bottom = ExtendedSpacing.Medium.value,
                )
                .testTag("GenericFullscreenLaterCta"),
            viewState = ButtonViewState(
                text = stringResourceWithPreview(MissionStrings.LATER, "Plus tard"),
                specs = ButtonSpecs(type = ButtonType.GHOST_ALT),
            ),
        )
    }
}
