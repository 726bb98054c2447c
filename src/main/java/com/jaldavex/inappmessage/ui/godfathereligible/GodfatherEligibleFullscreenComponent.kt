/*
 * Builds a fullscreen message screen from view state: a looping coin animation, a bonus amount, a
 * freebet description, a subtitle and a call-to-action button. The public composable reads state
 * from the view model and hands it to a stateless view, with callbacks that lead back to the view
 * model. In the layout, the scrolling content takes the height left over above the button, so the
 * button stays pinned at the bottom. The first coin animation loops on screen while a separate
 * one-shot progress runs, and once that progress reaches the end the screen swaps to the finished
 * animation, which also loops.
 */
package com.jaldavex.inappmessage.ui.godfathereligible

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.MissionAnimationResources
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.R
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.extensions.withTestTag
import com.jaldavex.toolbar.CloseToolbar
import app.compose.text.formattedStringResourceWithPreview
import resources.stringResourceWithPreview
import theme.Spacing
import theme.amountTextStyle
import theme.descriptionTextStyle
import theme.freebetTextStyle
import theme.fullscreenBackground
import theme.fullscreenContent
import theme.inlineIconTextStyle

/**
 * Connects the view model to the view: each new state it emits recomposes the screen, the button
 * calls fetchMissionOrElse and the close icon calls onDismiss.
 */
@Composable
fun GodfatherEligibleFullscreenComponent(
    viewModel: GodfatherEligibleFullscreenViewModel
) {
    val state by viewModel.viewStatesAsState()

    GodfatherEligibleFullscreenView(
        state = state,
        onCtaClicked = { viewModel.fetchMissionOrElse() },
        onCloseClicked = viewModel::onDismiss
    )
}

/**
 * Has no view model of its own, so the screen can be driven by any state value and any pair of
 * callbacks.
 */
@Composable
private fun GodfatherEligibleFullscreenView(
    state: GodfatherEligibleFullscreenViewState,
    onCtaClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    // Background and fillMaxSize come before the system bar paddings, so the background colour
    // also fills the area behind the status and navigation bars while the content is inset.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.fullscreenBackground)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .withTestTag("GodfatherEligibleFullscreenView")
    ) {
        // weight(1f) gives this column all the height the button leaves free, and verticalScroll
        // lets longer text scroll inside that space instead of pushing the button off screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            // Both compositions are loaded up front, so the swap to the finished animation does
            // not wait for parsing; each one is null until it has loaded.
            val coinComposition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(MissionAnimationResources.COINS_ANIMATION)
            )
            val coinEndComposition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(MissionAnimationResources.COINS_FINISHED_ANIMATION)
            )
            // Uses the default single iteration, so the value climbs from 0 to 1 once over the
            // first play-through and then stays at 1. It stays at 0 while the composition is still
            // null.
            val coinAnimationProgression by animateLottieCompositionAsState(coinComposition)

            // Switches to the second animation once the coin animation has played through.
            val isCoinAnimationFinished by remember {
                // Readers recompose only when the boolean flips, not on every frame of the
                // progress value.
                derivedStateOf { coinAnimationProgression >= 1f }
            }

            CloseToolbar(onCloseClicked = onCloseClicked)

            // With IterateForever the animation loops whichever composition is chosen, and it
            // keeps its own progress separate from the one-shot value above. The first animation
            // can therefore repeat on screen until the swap happens.
            LottieAnimation(
                composition = if (isCoinAnimationFinished) coinEndComposition else coinComposition,
                modifier = Modifier
                    .padding(top = 50.dp)
                    .size(152.dp)
                    .align(Alignment.CenterHorizontally)
                    .withTestTag("GodfatherEligibleFullscreenLottieAnimation"),
                iterations = LottieConstants.IterateForever
            )

            // titleAmount is the only format argument for the amount string.
            Text(
                text = formattedStringResourceWithPreview(
                    R.string.godfather_eligible_bonus_amount,
                    arrayOf(state.titleAmount),
                    preview = "20\u20ac"
                ),
                modifier = Modifier
                    .padding(top = Spacing.Small.size)
                    .fillMaxWidth(),
                color = MaterialTheme.colors.fullscreenContent,
                textAlign = TextAlign.Center,
                style = amountTextStyle
            )

            // The description resource holds markup and an icon tag, so it goes through RichText
            // with HTML text styles and freebet inline content instead of plain Text.
            RichText(
                text = AnnotatedStringState(
                    stringResourceWithPreview(
                        MissionStrings.FREEBET_DESCRIPTION_WITH,
                        preview = "de <icon_freebet> FREEBET"
                    ),
                    defaultHtmlTextStyles(),
                    freebetInlineContent()
                ),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.fullscreenContent,
                textAlign = TextAlign.Center,
                style = freebetTextStyle
            )

            Text(
                text = state.subtitle,
                modifier = Modifier
                    .padding(
                        start = Spacing.Medium.size,
                        top = Spacing.Small.size,
                        end = Spacing.Medium.size
                    )
                    .fillMaxWidth(),
                color = MaterialTheme.colors.fullscreenContent,
                textAlign = TextAlign.Center,
                style = descriptionTextStyle
            )
        }

        // Sits outside the scroll column so it is always visible, and it shows a loading state
        // whenever state.isLoading is true.
        ButtonWithText(
            onClick = onCtaClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.Small.size,
                    top = Spacing.Xxxlarge.size,
                    end = Spacing.Small.size,
                    bottom = Spacing.Medium.size
                ),
            text = state.ctaActionTitle,
            specs = ButtonSpecs(ButtonType.PRIMARY_ALT),
            loading = state.isLoading
        )
    }
}
