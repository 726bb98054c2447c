/*
 * Renders a full-screen freespin deposit prompt from a view model's state and sends the user's
 * actions back to that view model. FreespinDepositFullscreenComponent reads the view state and
 * passes three view-model callbacks into the private FreespinDepositFullscreen. That function lays
 * out a header, three title lines, a countdown, a description and two buttons in one column, and
 * shows an error modal on top when the state asks for it. The close button, the "later" button,
 * timer expiry and dismissing the error all end in close. Only the main call-to-action goes to
 * requestDismiss.
 */
package com.jaldavex.inappmessage.ui.freespins

import androidx.compose.foundation.background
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
import com.jaldavex.compose.error.ErrorModal
import com.jaldavex.compose.extensions.jaldavexTextStyle
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.toolbar.LogoHeaderComponent
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.n1
import theme.p5

@Composable
fun FreespinDepositFullscreenComponent(
    viewModel: FreespinDepositFullscreenViewModel,
) {
    // The state is read through property delegation, so reading viewState below recomposes this
    // composable with each new state.
    val viewState by viewModel.viewStatesAsState()
    // The arguments are positional: close is passed twice, as onCloseClicked and as
    // onTimerFinished, and requestDismiss becomes onCTAClicked. Reordering the parameters of
    // FreespinDepositFullscreen would silently rewire these actions.
    FreespinDepositFullscreen(
        viewState,
        viewModel::close,
        viewModel::requestDismiss,
        viewModel::close,
    )
}

@Composable
private fun FreespinDepositFullscreen(
    viewState: FreespinDepositFullscreenViewState,
    onCloseClicked: () -> Unit,
    onCTAClicked: () -> Unit,
    onTimerFinished: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.n1),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LogoHeaderComponent(onCloseButtonClick = onCloseClicked)
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = viewState.aboveTitle,
                style = Typography.display148Regular().jaldavexTextStyle(),
                color = MaterialTheme.colors.p5
            )
            RichText(
                text = viewState.middleTitle,
                style = Typography.display46Semibold().jaldavexTextStyle(),
                color = MaterialTheme.colors.p5
            )
            Text(
                text = viewState.belowTitle,
                style = Typography.display46Medium().jaldavexTextStyle(),
                color = MaterialTheme.colors.p5
            )
            // countDownClockMs is used as the timer's end time, and when the countdown finishes,
            // onTimerFinished closes the screen.
            TimerComponent(
                endTime = viewState.countDownClockMs,
                timerType = TimerType.ALTERNATIVE,
                onTimerFinished = onTimerFinished,
            )
        }
        // The weighted spacer takes all leftover height. This pins the header and titles to the
        // top and pushes the description and both buttons to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        RichText(
            text = viewState.descriptionText,
            style = Typography.body16Regular(),
            color = MaterialTheme.colors.p5,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = ExtendedSpacing.Small.value)
                .padding(bottom = ExtendedSpacing.Xxxlarge.value)
        )
        ButtonWithText(onCTAClicked, Modifier.fillMaxWidth().padding(horizontal = ExtendedSpacing.Small.value), viewState.ctaText, ButtonSpecs(
            ButtonType.PRIMARY_ALT))
        // The secondary button reuses onCloseClicked, so it behaves exactly like the header's
        // close button.
        ButtonWithText(onCloseClicked, Modifier.align(Alignment.CenterHorizontally).padding(top = ExtendedSpacing.Large.value, bottom = ExtendedSpacing.Large.value), viewState.laterText, ButtonSpecs(
            ButtonType.GHOST_ALT))
    }
    // The modal is emitted after the Column rather than inside it, so it does not take part in the
    // column's layout. Dismissing it calls onCloseClicked, which closes the whole screen rather
    // than only hiding the error.
    if (viewState.showError) {
        ErrorModal(errorModalDismissed = onCloseClicked)
    }
}
