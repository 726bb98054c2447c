/*
 * render collects the presenter's state and passes it to private composables that only read it.
 * Every tap, including system back, becomes a BetEvents value for handleAction. The screen shows
 * either the pick content or the confirmation, depending on confirmationVisibilityViewState. The
 * bottom button is drawn over both, and the error modal covers everything while
 * placeBetErrorViewState is set.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.text.stringResource
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmount
import com.jaldavex.feature.zenvaza.ui.common.confirmation.Confirmation
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBox
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbar
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButton
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonType
import com.jaldavex.tactics.modals.ButtonViewState
import com.jaldavex.tactics.modals.DownButtonViewState
import com.jaldavex.tactics.modals.ModalButtonStyle
import com.jaldavex.tactics.modals.UpButtonViewState
import theme.zenvazaContent
import theme.zenvazaTextStyle
import visibility.Visibility

/**
 * Bet placement screen of the zenvaza flow, drawn from PlaceBetViewState: the pick and its odds,
 * the stake picker, the potential winnings, the place-bet button, the confirmation once placed and
 * the error modal. Taps go to the presenter as BetEvents.
 */
object PlaceBetComponent {

    @Composable
    fun render(viewModel: BetPlacementPresenter) {
        // Delegated with by, so each new view state recomposes render and the screen below it.
        val viewState by viewModel.viewStatesAsState()
        // System back is consumed here and sent as BetRefresh, the same event as the toolbar's
        // left button, instead of popping the screen.
        BackHandler { viewModel.handleAction(BetEvents.BetRefresh.INSTANCE) }
        PlaceBetScreen(viewState, viewModel::handleAction)
    }

    /**
     * Receives onAction as a plain function, so the layout below never touches the presenter
     * itself.
     */
    @Composable
    private fun PlaceBetScreen(viewState: PlaceBetViewState, onAction: (BetEvents) -> Unit) {
        // The content lambda is laid out inside ZenvazaBox; TopCurveButton below relies on that to
        // use align.
        ZenvazaBox(viewState = viewState.zenvazaBoxViewState, modifier = Modifier.fillMaxSize()) {
            // systemBarsPadding keeps the toolbar and content clear of the status and navigation
            // bars.
            Column(
                modifier = Modifier.systemBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The left button sends BetRefresh and the right button sends BetCancel.
                ZenvazaToolbar(
                    viewState = viewState.toolbarViewState,
                    onLeftButtonClick = { onAction(BetEvents.BetRefresh.INSTANCE) },
                    onRightButtonClick = { onAction(BetEvents.BetCancel.INSTANCE) },
                )
                // Only Visibility.Visible shows the confirmation, with its value. Any other case
                // draws the stake picker instead, so the picker is gone once the confirmation
                // shows.
                when (val confirmation = viewState.confirmationVisibilityViewState) {
                    is Visibility.Visible -> Confirmation(viewState = confirmation.value)
                    else -> PlaceBetContent(viewState, onAction)
                }
            }
            // Declared after the column so it is drawn above it at the bottom, in both the picker
            // and the confirmation. Its look comes from bottomCtaViewState, and a tap sends
            // BetSubmit.
            TopCurveButton(
                onClick = { onAction(BetEvents.BetSubmit.INSTANCE) },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
                viewState = viewState.bottomCtaViewState,
            )
            // No modal while the error state is null. An empty onDismissRequest with dismissible
            // false means the modal closes only through its buttons. The second button exists only
            // when negativeButtonText is set, and its tap calls negativeCallback only if that is
            // present.
            viewState.placeBetErrorViewState?.let { error ->
                BasicModal(
                    titleText = error.title,
                    contentText = AnnotatedString(error.content),
                    onDismissRequest = {},
                    upButtonViewState = UpButtonViewState(
                        type = ButtonType.PRIMARY,
                        buttonViewState = ButtonViewState(error.positiveButtonText, onClick = error.positiveCallback),
                    ),
                    downButtonViewState = error.negativeButtonText?.let { text ->
                        DownButtonViewState(
                            type = ModalButtonStyle.TERTIARY,
                            buttonViewState = ButtonViewState(text, onClick = { error.negativeCallback?.invoke() }),
                        )
                    },
                    dismissible = false,
                )
            }
        }
    }

    /**
     * Content for the picking state; the caller puts these texts straight into the surrounding
     * column, so they take its centering and 8.dp gaps.
     */
    @Composable
    private fun PlaceBetContent(viewState: PlaceBetViewState, onAction: (BetEvents) -> Unit) {
        // Bold italic variant shared by the player name (28sp) and the odds (20sp).
        val textStyle = zenvazaTextStyle.copy(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
        // The subtitle is drawn only when its flag is visible; its data goes through
        // stringResource.
        if (viewState.subTitle.visible) {
            Text(
                text = stringResource(viewState.subTitle.data),
                color = MaterialTheme.colors.zenvazaContent,
                textAlign = TextAlign.Center,
                style = zenvazaTextStyle,
            )
        }
        // Uppercased when drawn, so the state can keep the player name as given.
        Text(
            text = viewState.playerName.uppercase(),
            modifier = Modifier.padding(horizontal = 12.dp),
            color = MaterialTheme.colors.zenvazaContent,
            textAlign = TextAlign.Center,
            style = textStyle.copy(fontSize = 28.sp),
        )
        Text(
            text = viewState.odds,
            color = MaterialTheme.colors.zenvazaContent,
            style = textStyle.copy(fontSize = 20.sp),
        )
        // selectedIndex points into stakeAvailable. Whatever value BetStakeComponent reports is
        // sent as BetSelected. isBetEnabled controls whether the picker accepts input.
        BetStakeComponent(
            values = viewState.stakeAvailable,
            preselectedValues = viewState.betStakePreselectedValueState,
            selectedIndex = viewState.selectedIndex,
            isEnabled = viewState.isBetEnabled,
            onValueSelected = { onAction(BetEvents.BetSelected(it)) },
            modifier = Modifier.fillMaxWidth(),
        )
        ZenvazaChallengeAmount(viewState = viewState.possibleWinnings)
        // The tax note is drawn only when visible, in 12sp, below the potential winnings.
        if (viewState.possibleWinningsTaxViewState.visible) {
            Text(
                text = stringResource(viewState.possibleWinningsTaxViewState.data),
                color = MaterialTheme.colors.zenvazaContent,
                textAlign = TextAlign.Center,
                style = zenvazaTextStyle.copy(fontSize = 12.sp),
            )
        }
        // Leaves 100.dp of empty space at the end of the column, where the bottom-aligned
        // TopCurveButton is drawn.
        Box(Modifier.padding(bottom = 100.dp))
    }
}
