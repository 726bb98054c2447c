/*
 * Renders a scorer-details screen from one view state and sends every user interaction to a single
 * callback as a ScorerDetailsEvent. ScorerDetailsComponent collects the view model's states and
 * passes the model's onAction as that callback. ScorerDetails lays out the toolbar, then either a
 * loading spinner or the content list with a fading bottom button. ScorerDetailsContent builds the
 * lazy list: timer, event display, optional reward card, selection cards and an optional closing
 * note. Nothing is remembered here, so the screen changes only when the view model emits a new
 * state.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.getWhite
import sankatheme.withTopShift
import strings.asString
import theme.defaultTextStyle
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.zenvaza.ui.common.ZenvazaLazyColumn
import com.jaldavex.feature.zenvaza.ui.common.rewardcard.RewardCard
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBox
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCard
import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerAutomatic
import com.jaldavex.feature.zenvaza.ui.common.timer.ZenvazaTimerStatic
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbar
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButton
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplay

@Composable
private fun ScorerDetails(
    viewState: ScorerDetailsViewState,
    onAction: (ScorerDetailsEvent) -> Unit,
) {
    ZenvazaBox(
        viewState = viewState.zenvazaBoxViewState,
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ZenvazaToolbar(
                viewState = viewState.toolbarViewState,
                onLeftButtonClick = { onAction(ScorerDetailsEvent.OnCloseClick) },
                onRightButtonClick = { onAction(ScorerDetailsEvent.OnTooltipClick) }
            )
            // While loading, the spinner replaces both the list and the bottom button, so the
            // button's visibility flag has no effect until loading ends. The toolbar sits above
            // this branch, so close and tooltip stay usable in both cases.
            if (viewState.isLoadingVisible) {
                CircularProgressIndicator(color = Color.White)
            } else {
                // The Box stacks the button over the list. The list's 124dp bottom padding leaves
                // space at its end, so the last item can scroll out from under the button.
                Box {
                    ScorerDetailsContent(
                        viewState = viewState,
                        onAction = onAction
                    )
                    // The button is anchored bottom-centre over the list and fades rather than
                    // moving when bottomCtaViewState.isVisible flips.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = viewState.bottomCtaViewState.isVisible,
                        modifier = Modifier.align(alignment = Alignment.BottomCenter),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        TopCurveButton(
                            viewState = viewState.bottomCtaViewState.ctaViewState,
                            onClick = { onAction(ScorerDetailsEvent.OnCtaClick) }
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ScorerDetailsComponent(viewModel: ScorerDetailsViewModel) {
    // The delegated state is read on each recomposition, so any newly emitted view state redraws
    // the screen.
    val viewState by viewModel.viewStatesAsState()
    // Passing the method reference routes every event, from toolbar, timer, cards and button
    // alike, to the view model.
    ScorerDetails(
        viewState = viewState,
        onAction = viewModel::onAction,
    )
}

@Composable
private fun ScorerDetailsContent(viewState: ScorerDetailsViewState, onAction: (ScorerDetailsEvent) -> Unit) {
    // The padding is 16dp on the start, top and end, and 124dp at the bottom to clear the overlaid
    // bottom button.
    ZenvazaLazyColumn(
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 124.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        item {
            // A static timer shows only its specs. The automatic one counts down to endTime, a
            // Duration truncated to whole milliseconds, so 1.5 seconds becomes 1500.
            if (viewState.timerViewState.isStatic) {
                ZenvazaTimerStatic(
                    specs = viewState.timerViewState.specs,
                )
            } else {
                // When the countdown finishes it sends Refresh so the view model can reload. The
                // static variant never sends it.
                ZenvazaTimerAutomatic(
                    endTime = viewState.timerViewState.endTime.inWholeMilliseconds,
                    specs = viewState.timerViewState.specs,
                    onTimerFinished = { onAction(ScorerDetailsEvent.Refresh) }
                )
            }
        }

        item {
            EventDisplay(
                viewState = viewState.eventDisplayViewState,
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
            )
        }

        // The reward card is added only when visible, so when it is hidden it takes no slot in the
        // list.
        if (viewState.superRewardViewState.isVisible) {
            item {
                RewardCard(
                    modifier = Modifier
                        .withTopShift()
                        .padding(top = 12.dp), viewState = viewState.superRewardViewState.rewardCardViewState
                )
            }
        }

        // One card is drawn per entry, in list order. Clickability comes from a single screen-wide
        // flag rather than from each card, and a click reports that card's id and periodId.
        items(viewState.selectionCardViewStates) { cardViewState ->
            SelectionCard(
                modifier = Modifier
                    .withTopShift()
                    .padding(top = 12.dp),
                viewState = cardViewState,
                isClickable = viewState.areSelectionCardsClickable,
                onClick = {
                    onAction(
                        ScorerDetailsEvent.OnSelectionCardClick(
                            id = cardViewState.id,
                            periodId = cardViewState.periodId
                        )
                    )
                }
            )
        }

        // This note is added as the final list item only when it is visible. asString is called on
        // the state's text with a fixed English sentence as its argument.
        if ((viewState.additionalInformation.isVisible)) {
            item {
                Text(
                    text = viewState.additionalInformation.text
                        .asString("Come back after the match to find if you win or not"),
                    modifier = Modifier
                        .withTopShift()
                        .padding(top = 12.dp),
                    color = MaterialTheme.colors.getWhite(),
                    textAlign = TextAlign.Center,
                    style = defaultTextStyle.copy(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal
                    )
                )
            }
        }
    }
}
