/*
 * Shows a full-screen casino bonus deposit offer. The public composable reads the view model's
 * view states as Compose state and passes them to a private layout, together with a reference to
 * handleDepositAction. The layout draws a logo header, the amount, the main text, a countdown
 * timer, a subtitle and two full-width buttons. Each of these controls sends one fixed
 * CasinoBonusNavigation object through that handler.
 */
package com.jaldavex.inappmessage.ui.casinobonus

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
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.timer.TimerType
import com.jaldavex.toolbar.LogoHeaderComponent
import theme.ExtendedSpacing
import theme.backgroundAlt
import theme.bodyLarge
import theme.contentAlt
import theme.headlineLarge
import theme.titleLarge

@Composable
fun CasinoBonusDepositFullscreenComponent(viewModel: CasinoBonusDepositFullscreenViewModel) {
    // The by delegate reads the state's current value, so this composable recomposes whenever the
    // view model publishes a new view state.
    val viewState by viewModel.viewStatesAsState()
    // Passing only the state and a method reference lets the layout render or preview without the
    // view model.
    CasinoBonusDepositFullscreen(viewState, viewModel::handleDepositAction)
}

/**
 * Depends only on its arguments, and every user event leaves through the handler as a
 * CasinoBonusNavigation.
 */
@Composable
private fun CasinoBonusDepositFullscreen(
    viewState: CasinoBonusDepositFullscreenViewState,
    depositActionHandler: (CasinoBonusNavigation) -> Unit,
) {
    // fillMaxSize gives the column the whole screen height, which the weighted Spacer below needs
    // in order to push the lower content down.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.backgroundAlt)
            .padding(horizontal = ExtendedSpacing.Small.size),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Tapping the header's close button sends ShowTerms, not ShowClose; in this layout,
        // ShowClose is sent only from the timer callback.
        LogoHeaderComponent(onCloseButtonClick = { depositActionHandler(CasinoBonusNavigation.ShowTerms.INSTANCE) })
        Text(
            text = viewState.amount,
            color = MaterialTheme.colors.contentAlt,
            textAlign = TextAlign.Center,
            style = headlineLarge,
        )
        RichText(
            viewState.mainText,
            modifier = Modifier.padding(bottom = ExtendedSpacing.Large.size),
            color = MaterialTheme.colors.contentAlt,
            textAlign = TextAlign.Center,
            style = titleLarge,
        )
        // The lambda given as TimerComponent's third argument sends ShowClose.
        TimerComponent(
            viewState.countDownDuration,
            TimerType.ALTERNATIVE,
            { depositActionHandler(CasinoBonusNavigation.ShowClose.INSTANCE) },
        )
        // Pushes the subtitle and the buttons to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = viewState.subtitleText,
            modifier = Modifier.padding(bottom = ExtendedSpacing.Xxxlarge.size),
            color = MaterialTheme.colors.contentAlt,
            textAlign = TextAlign.Center,
            style = bodyLarge,
        )
        // The primary button shows ctaText and sends ShowHome.
        Button(
            { depositActionHandler(CasinoBonusNavigation.ShowHome.INSTANCE) },
            Modifier
                .fillMaxWidth()
                .padding(bottom = ExtendedSpacing.Small.size),
            ButtonViewState(viewState.ctaText, ButtonSpecs(ButtonType.PRIMARY_ALT)),
        )
        // The ghost button shows laterText and sends ShowGame; its Large bottom padding leaves
        // more room below it than the Small gap above it.
        Button(
            { depositActionHandler(CasinoBonusNavigation.ShowGame.INSTANCE) },
            Modifier
                .fillMaxWidth()
                .padding(bottom = ExtendedSpacing.Large.size),
            ButtonViewState(viewState.laterText, ButtonSpecs(ButtonType.GHOST_ALT)),
        )
    }
}
