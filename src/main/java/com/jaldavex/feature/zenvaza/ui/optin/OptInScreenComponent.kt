/*
 * Renders an opt-in screen from a single view state and reports user input as OptInEvent values.
 * OptInComponent collects states from the view model and hands them, with the model's
 * handleAction, to OptIn. OptIn stacks a toolbar, a timer, an event display, three numbered
 * descriptions, an illustration and two reward cards in a scrollable column. Over that column it
 * shows either a progress indicator or a bottom call-to-action button. While isLoadingVisible is
 * true, the column is empty except for the toolbar.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.zenvaza.ui.common.getZenvazaColorStyling
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaScrollableColumn
import com.jaldavex.feature.zenvaza.ui.common.rewardcard.RewardCard
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBox
import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerAutomatic
import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerStatic
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbar
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButton
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplay

import com.jaldavex.feature.zenvaza.R
import sankatheme.withTopShift
import strings.asString
import strings.stringResourceWithPreview
import theme.white
import theme.zenvazaTextStyle

/**
 * Stateless layout: everything drawn comes from viewState, and every interaction is sent back only
 * through onAction.
 */
@Composable
private fun OptIn(viewState: OptInViewState, onAction: (OptInEvent) -> Unit) {
    // Children declared after the Column use the box's align modifier, so the indicator or button
    // is drawn over the scrollable content.
    ZenvazaBox(
        viewState.zenvazaBoxViewState,
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.statusBarsPadding()) {
            // The toolbar stays visible during loading, so the user can still dismiss or retry.
            ZenvazaToolbar(
                viewState = viewState.toolbarViewState,
                onLeftButtonClick = { onAction(OptInEvent.OnOptInDismiss) },
                onRightButtonClick = { onAction(OptInEvent.OnOptInRetry) }
            )
            ZenvazaScrollableColumn(
                modifier = Modifier.padding(horizontal = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Hides all scrollable content while loading; the indicator below is the only
                // feedback then.
                if (!viewState.isLoadingVisible) {
                    // Only the automatic timer is clickable, sending OnOptInInfoClick; the static
                    // timer ignores taps.
                    if (viewState.timerViewState.isStatic) {
                        ZenvazaTimerStatic(
                            modifier = Modifier.padding(top = 16.dp),
                            specs = viewState.timerViewState.specs
                        )
                    } else {
                        // endTime is a Duration, and inWholeMilliseconds drops any sub-millisecond
                        // part before the countdown gets it.
                        ZenvazaTimerAutomatic(
                            viewState.timerViewState.endTime.inWholeMilliseconds,
                            modifier = Modifier.padding(top = 16.dp).clickable { onAction(OptInEvent.OnOptInInfoClick) },
                            specs = viewState.timerViewState.specs
                        )
                    }

                    EventDisplay(
                        viewState.eventDisplayViewState,
                        modifier = Modifier.padding(top = 12.dp)
                    )
                    OptInDescriptions(
                        viewState = viewState,
                        modifier = Modifier.padding(top = 16.dp)
                    )

                    // contentDescription is null, so accessibility services treat the illustration
                    // as decorative; it is pinned to the end edge with a 28 dp inset.
                    Image(
                        painter = painterResource(R.drawable.zenvaza_optin_illustration),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 28.dp)
                            .align(Alignment.End)
                            // Shift the illustration slightly upwards
                            .graphicsLayer { translationY = (-4).dp.toPx() }
                    )
                    RewardCard(viewState.amountsViewState.regularRewardCardViewState, Modifier.withTopShift())
                    // The 120 dp bottom padding leaves room under the last card, so it can scroll
                    // clear of the bottom-aligned button.
                    RewardCard(
                        viewState.amountsViewState.superRewardCardViewState,
                        modifier = Modifier
                            .padding(top = 12.dp, bottom = 120.dp)
                            .withTopShift()
                    )
                }
            }
        }
        // The indicator and the button exclude each other, so no opt-in click can be sent while
        // loading.
        if (viewState.isLoadingVisible) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colors.white
            )
        } else {
            // The event carries identifier, hasAnyEligibleBet and isMatchLive as read from the
            // state of the current composition when the click happens.
            TopCurveButton(
                onClick = {
                    onAction(
                        OptInEvent.OnOptInClick(
                            viewState.identifier,
                            viewState.hasAnyEligibleBet,
                            viewState.isMatchLive
                        )
                    )
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
                viewState = viewState.bottomCtaViewState
            )
        }
    }
}

@Composable
fun OptInComponent(viewModel: OptInViewModel) {
    // The delegated state triggers recomposition of OptIn whenever the view model emits a new view
    // state.
    val viewState by viewModel.viewStatesAsState()
    return OptIn(viewState = viewState, onAction = viewModel::handleAction)
}

@Composable
private fun OptInDescriptions(viewState: OptInViewState, modifier: Modifier = Modifier) {
    // Each resource is paired with a literal text. The zenvazaColor tags mark the spans that
    // Description styles.
    Description(
        stringResourceWithPreview(
            viewState.descriptionsViewState.firstDescription,
            "1. Bet on a <zenvazaColor>goal scorer</zenvazaColor>"
        ),
        modifier
    )
    // Sub-descriptions are plain Text, so any markup in them would appear literally.
    SubDescription(viewState.descriptionsViewState.firstSubDescription.asString("(5 € or more)"))
    Description(
        stringResourceWithPreview(
            viewState.descriptionsViewState.secondDescription,
            "2. Guess <zenvazaColor>the period</zenvazaColor> of its goal"
        ),
        Modifier.padding(top = 12.dp)
    )
    SubDescription(viewState.descriptionsViewState.secondSubDescription.asString("(5 minutes)"))
    // Unlike the first two items, the boosters texts come from fixed resources and do not vary
    // with the view state.
    Description(
        stringResourceWithPreview(R.string.zenvaza_optin_boosters, "3. Unlock <zenvazaColor>boosters</zenvazaColor>"),
        Modifier.padding(top = 12.dp)
    )
    SubDescription(stringResourceWithPreview(R.string.zenvaza_optin_boosters_details, "(in addition to your winnings)"))
}

/**
 * The text is uppercased and then styled by RichText with the zenvaza color styling. It is centered,
 * bold and italic at 20 sp.
 */
@Composable
private fun Description(text: String, modifier: Modifier = Modifier) {
    // Uppercasing happens before the string is wrapped, so the color styling is applied to the
    // uppercased text.
    RichText(
        text.uppercase().toAnnotatedStringState(),
        modifier = modifier.withTopShift(),
        color = MaterialTheme.colors.white,
        textAlign = TextAlign.Center,
        style = zenvazaTextStyle.copy(
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Italic
        )
    )
}


/**
 * Shares Description's color, centering and top shift, but uses 14 sp medium italic and does no
 * rich-text parsing.
 */
@Composable
private fun SubDescription(text: String, modifier: Modifier = Modifier) {
    Text(
        text.uppercase(),
        modifier = modifier.withTopShift(),
        color = MaterialTheme.colors.white,
        textAlign = TextAlign.Center,
        style = zenvazaTextStyle.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontStyle = FontStyle.Italic
        )
    )
}

@Composable
private fun String.toAnnotatedStringState(): AnnotatedStringState =
    AnnotatedStringState(this, getZenvazaColorStyling())
