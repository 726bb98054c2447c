/*
 * Renders a full-screen casino bonus offer from a view state and reports each user choice back to
 * the view model as a CasinoBonusEvent. The public composable reads the view model's state and
 * passes it, with handleAction as the callback, to a private stateless layout. All text comes from
 * the state, and all clicks flow out through that one function. Four events can leave the screen:
 * dismiss, claim, open details, and remind later when the countdown ends.
 */
package com.jaldavex.inappmessage.ui.casinobonus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.extensions.jaldavexTextStyle
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.timer.TimerType
import theme.ExtendedSpacing
import theme.backgroundColor
import theme.body16Regular
import theme.display148Medium
import theme.display46Medium
import theme.textColor

@Composable
fun CasinoBonusImmediateFullscreenComponent(
    viewModel: CasinoBonusImmediateFullscreenViewModel
) {
    // A delegated read of a Compose State, so this function recomposes with the new state each
    // time the view model emits one.
    val viewState by viewModel.viewStatesAsState()
    CasinoBonusImmediateFullscreen(viewState, viewModel::handleAction)
}

/**
 * Holds no state of its own, so what it shows depends only on the viewState argument, and its only
 * output is the onAction callback.
 */
@Composable
private fun CasinoBonusImmediateFullscreen(
    viewState: CasinoBonusImmediateFullscreenViewState,
    onAction: (CasinoBonusEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // align(Alignment.End) overrides the outer column's centered alignment for this child
        // only, which places the decline button at the top right.
        ButtonWithText(
            onClick = { onAction(CasinoBonusEvent.DismissBonus.INSTANCE) },
            modifier = Modifier
                .align(Alignment.End)
                .padding(
                    top = ExtendedSpacing.Large.value,
                    end = ExtendedSpacing.Small.value
                ),
            text = viewState.declineText,
            specs = ButtonSpecs(ButtonType.GHOST_ALT)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Small.value),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = viewState.rewardAmountText,
                style = display148Medium().jaldavexTextStyle(),
                color = MaterialTheme.colors.textColor,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )

            RichText(
                text = viewState.rewardText,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.textColor,
                textAlign = TextAlign.Center,
                style = display46Medium().jaldavexTextStyle(),
            )
            // Counts down to countDownDuration, and when it runs out the screen sends RemindLater
            // without any user tap.
            TimerComponent(
                endTime = viewState.countDownDuration,
                timerType = TimerType.ALTERNATIVE,
                onTimerFinished = { onAction(CasinoBonusEvent.RemindLater.INSTANCE) },
                modifier = Modifier.padding(top = ExtendedSpacing.Large.value)
            )
        }

        // As the only weighted child, it takes all leftover height and pushes the body text and
        // both bottom buttons to the bottom edge. Without it they would sit right under the timer,
        // because the column arranges its children from the top.
        Spacer(modifier = Modifier.weight(1f))

        // The two padding calls add together, giving a side inset plus extra space below the text
        // before the claim button.
        Text(
            text = viewState.text,
            style = body16Regular,
            color = MaterialTheme.colors.textColor,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Small.value)
                .padding(bottom = ExtendedSpacing.Xxxlarge.value)
        )

        ButtonWithText(
            onClick = { onAction(CasinoBonusEvent.ClaimBonus.INSTANCE) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Small.value)
                .padding(bottom = ExtendedSpacing.Large.value),
            text = viewState.buttonText,
            specs = ButtonSpecs(ButtonType.PRIMARY_ALT)
        )
        // Unlike the full-width claim button above, this button keeps its own width and is
        // centered by the outer column.
        ButtonWithText(
            onClick = { onAction(CasinoBonusEvent.OpenDetails.INSTANCE) },
            modifier = Modifier
                .padding(bottom = ExtendedSpacing.Small.value),
            text = viewState.closeText,
            specs = ButtonSpecs(ButtonType.GHOST_ALT)
        )
    }
}
