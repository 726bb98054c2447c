/*
 * Composables for the bet slip part of the popular-step tutorial. BetSlip lays out a header, a
 * single-bet card and a footer, plus a custom keyboard on the Keyboard step. It reports each
 * block's layout to the caller and forwards only the actions that fit the current SlipStep.
 * BetSlipDescription draws an overlay with a rounded opening taken from the bet slip's
 * coordinates, and places an image and a message just below the slip.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jaldavex.galsavex.core.ui.widget.keyboard.KeyboardView
import androidx.compose.foundation.layout.navigationBarsPadding
import com.jaldavex.compose.extensions.getEmojiAnnotatedString
import com.jaldavex.compose.extensions.testTagAsResourceId
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.galsavex.ui.BetSlipResourceIds
import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooter
import com.jaldavex.feature.galsavex.ui.footer.FooterAction
import com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderComponent
import com.jaldavex.feature.galsavex.ui.single.BetSlipSingleAction
import com.jaldavex.feature.galsavex.ui.single.BetSlipSingleCard
import com.jaldavex.feature.bettutorial.ui.AnimatedBoxDescriptionVisibility
import com.jaldavex.feature.bettutorial.ui.R
import com.jaldavex.feature.bettutorial.ui.TutorialImageIds
import com.jaldavex.feature.bettutorial.ui.TutorialStep
import com.jaldavex.feature.bettutorial.ui.drawPath
import app.ui.colors.Radius
import theme.BaseSpacing as Spacing
import app.ui.colors.heading6
import app.ui.colors.slipBackgroundColor
import app.ui.colors.tertiary_emphasis_text
import app.ui.colors.tutorialOverlayBackgroundColor
import emoji.EmojiTag

/**
 * Which card and footer actions get through depends on the SlipStep subtype: the keyboard attach
 * passes only in Selection, and Bet passes only in Recap.
 */
@Composable
internal fun BetSlip(
    viewState: TutorialStep.SlipStep,
    cardLayoutCoordinates: (LayoutCoordinates) -> Unit,
    keyboardLayoutCoordinates: (LayoutCoordinates) -> Unit,
    recapLayoutCoordinates: (LayoutCoordinates) -> Unit,
    handleActions: (PopularStepAction) -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.slipBackgroundColor),
    ) {
        BetSlipHeaderComponent(
            viewState.getHeader(),
            1f,
            Modifier.fillMaxWidth(),
        )

        // rememberUpdatedState lets the card's action lambda, which may be kept from an earlier
        // composition, read the current step type instead of the one it was created with.
        val isViewStateSelection by rememberUpdatedState(viewState is TutorialStep.SlipStep.Selection)

        // Every card action other than AttachCustomKeyboard is dropped, and AttachCustomKeyboard
        // is also dropped outside Selection.
        BetSlipSingleCard(
            viewState.getSingleCard(),
            false,
            false,
            { action ->
                if (action is BetSlipSingleAction.AttachCustomKeyboard && isViewStateSelection) {
                    handleActions(PopularStepAction.AttachCustomKeyboard(action.view))
                }
            },
            Modifier
                .border(1.dp, MaterialTheme.colors.slipBackgroundColor, RoundedCornerShape(Radius.Large.value))
                .padding(horizontal = Spacing.Small.value, vertical = Spacing.Medium.value)
                .onGloballyPositioned { cardLayoutCoordinates(it) },
        )

        // The weighted spacer takes the column's leftover height, pushing the footer and the
        // keyboard to the bottom of the full-size column.
        Spacer(modifier = Modifier.weight(1f))

        // Footer taking only the minimum of space he needs
        BetSlipFooter(
            viewState = viewState.getFooter(),
            clearFocus = false,
            onFooterAction = { action ->
                if (action is FooterAction.Bet && viewState is TutorialStep.SlipStep.Recap) {
                    handleActions(PopularStepAction.ShowRecap)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .onGloballyPositioned { recapLayoutCoordinates(it) },
        )

        // The custom keyboard is only shown on the keyboard step
        if (viewState is TutorialStep.SlipStep.Keyboard) {
            // visible is always true, so the enter animation plays when the Keyboard step begins;
            // leaving the step removes this branch from composition without an exit animation.
            AnimatedVisibility(visible = true) {
                // factory creates the KeyboardView once; update runs after creation and on later
                // recompositions, and binds the keyboard only while the keyboard state holds a
                // view to attach.
                AndroidView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { keyboardLayoutCoordinates(it) },
                    factory = { context ->
                        KeyboardView(context).apply {
                            id = BetSlipResourceIds.keyboardViewId
                            // Inside apply, this is the KeyboardView, so the action carries the
                            // keyboard itself.
                            onSuggestedStakeClick = {
                                handleActions(PopularStepAction.HideKeyboardAndClearFocus(this))
                            }
                        }
                    },
                    update = { keyboard ->
                        val keyboardState = (viewState as TutorialStep.SlipStep.Keyboard).keyboardViewState
                        keyboardState.viewToAttach?.let { viewToAttach ->
                            handleActions(
                                PopularStepAction.ShowKeyboard(
                                    keyboard,
                                ),
                            )
                            // Binding sits between ShowKeyboard and KeyboardDisplayed, so the
                            // handler sees the keyboard both before and after it is tied to the
                            // view and bet type.
                            keyboard.bind(viewToAttach, keyboardState.betType)
                            handleActions(PopularStepAction.KeyboardDisplayed(keyboard))
                        }
                    },
                )
            }
        }
    }
}

/**
 * Visibility follows viewState.isOverlayVisible(), and the slip's coordinates give both the
 * opening in the overlay and the point where the content starts.
 */
@Composable
internal fun BetSlipDescription(
    viewState: TutorialStep.SlipStep,
    betSlipLayoutCoordinates: LayoutCoordinates,
    onCloseClicked: () -> Unit,
) {
    // Radius.Large is converted to pixels because layout coordinates are in pixels, and the same
    // radius is used for all four corners of the opening.
    AnimatedBoxDescriptionVisibility(
        viewState.isOverlayVisible(),
        { content ->
            val cornerRadius = CornerRadius(Radius.Large.value.toPx().toFloat())
            // Overlay covering the screen except an opening around the betting slip
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawPath(
                        createRoundRectPath(
                            betSlipLayoutCoordinates,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                        ),
                    ).background(MaterialTheme.colors.tutorialOverlayBackgroundColor)
                    .testTagAsResourceId("TutoFirstBetStepThreeDescription"),
                content = content,
            )
        },
        {
            ProgressHeader(viewState, onCloseClicked)

            // Density converts the slip's pixel position and height to dp for the offset and the
            // Spacer.
            val density = LocalDensity.current

            // Content placed right below the betting slip
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = betSlipLayoutCoordinates.positionInWindow().y.pxToDp(density)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The offset by the slip's top plus a spacer of its height starts the content at
                // the slip's bottom edge. For example, with density 2, a top of 300 px and a
                // height of 600 px, that is 150 dp plus 300 dp, or 450 dp.
                Spacer(
                    modifier = Modifier.height(
                        betSlipLayoutCoordinates.size.height.intPxToDp(density),
                    ),
                )
                // The image is decorative, so contentDescription is null and accessibility
                // services skip it.
                Image(
                    painter = painterResource(TutorialImageIds.PHONE),
                    contentDescription = null,
                    modifier =
                        Modifier.padding(top = Spacing.Medium.value),
                )
                // The centred text is built by getEmojiAnnotatedString from a string resource, an
                // emoji tag and a literal with a %s slot.
                RichText(
                    text = getEmojiAnnotatedString(
                        R.string.tuto_first_bet_galsavex_win_button_third_step,
                        EmojiTag.SUNGLASSES_EMOJI_TAG,
                        "Super ! La France a gagn\u00e9 son match contre le Danemark, tu gagnes 20\u20ac %s",
                    ),
                    modifier =
                        Modifier.padding(top = Spacing.Medium.value),
                    color = MaterialTheme.colors.tertiary_emphasis_text,
                    textAlign = TextAlign.Center,
                    style = heading6,
                )
            }
        },
        Modifier.fillMaxSize(),
    )
}
