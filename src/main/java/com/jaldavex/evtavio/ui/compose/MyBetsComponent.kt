/*
 * Builds the My Bets screen. The first overload collects the view model's state and passes it to
 * the second overload, with viewModel::onAction as the one action sink. It then adds the bet
 * cancellation and cashout dialogs, each driven by its own view model. The second overload is
 * stateless. Inside a bet slip bottom sheet it stacks the tab row above the content for the
 * selected tab and adds the header. Outside the sheet it shows the tax or freebet modal whenever
 * the matching state is non-null.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.text.stringResourceWithPreview
import app.resources.ids.R
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.galsavex.ui.BetSlipBottomSheet
import com.jaldavex.feature.galsavex.ui.BetSlipFactories
import com.jaldavex.feature.telmevel.ui.BetCancellationComponent
import com.jaldavex.feature.telmevel.ui.BetCancellationViewModel
import com.jaldavex.feature.cashout.ui.CashoutDialogComponent
import com.jaldavex.feature.cashout.ui.CashoutViewModel
import com.jaldavex.feature.tax.ui.FreebetWinningInfoComponent
import com.jaldavex.feature.tax.ui.TaxInfoComponent
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.ui.MyBetsViewModel
import com.jaldavex.tactics.modals.BasicModal
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.toolbar.MainHeaderComponent
import com.jaldavex.toolbar.headerHeightPadding
import io.MyBetsViewState

@Composable
fun MyBetsComponent(
    viewModel: MyBetsViewModel,
    betCancellationViewModel: BetCancellationViewModel,
    cashoutViewModel: CashoutViewModel,
    betSlipFactories: BetSlipFactories,
    modifier: Modifier = Modifier
) {
    // The state is read through a delegated getValue, so each new view state recomposes this
    // function and the stateless overload below.
    val viewState by viewModel.viewStatesAsState()
    // Named arguments select the stateless overload. The cancellation and cashout components that
    // follow are emitted beside the screen, not inside the bottom sheet.
    MyBetsComponent(
        viewState = viewState,
        onAction = viewModel::onAction,
        betSlipFactories = betSlipFactories,
        modifier = modifier
    )
    BetCancellationComponent(
        viewModel = betCancellationViewModel
    )
    CashoutDialogComponent(
        viewModel = cashoutViewModel
    )
}

@Composable
fun MyBetsComponent(
    viewState: MyBetsViewState,
    onAction: (MyBetsAction) -> Unit,
    betSlipFactories: BetSlipFactories,
    modifier: Modifier = Modifier
) {
    // The sheet's float callback is not used here.
    BetSlipBottomSheet(
        64.dp,
        {},
        factories = betSlipFactories,
        modifier = modifier.navigationBarsPadding()
    ) {
        // The column is inset by the status bar and by headerHeightPadding. MainHeaderComponent is
        // emitted separately, after this column, in the same sheet content.
        Column(
            modifier = Modifier.fillMaxWidth().statusBarsPadding().headerHeightPadding(),
        ) {
            // The tab row gets onAction directly, so tab interaction reaches the handler as a
            // MyBetsAction instead of being kept in local state.
            MyBetsTabComponent(
                tab = viewState.tabs,
                selectedTab = viewState.selectedTab,
                onAction = onAction
            )
            // Content is chosen by the selected tab's BetStatus, and any other status leaves the
            // area under the tabs empty. All three branch components delegate to the same content
            // logic.
            when (viewState.selectedTab.type) {
                BetStatus.Ongoing -> MyBetsOngoingComponent(viewState, onAction)
                BetStatus.Ended -> MyBetsEndedComponent(viewState, onAction)
                BetStatus.Won -> MyBetsWinComponent(viewState, onAction)
                else -> {}
            }
        }
        MainHeaderComponent(
            modifier = Modifier.fillMaxWidth()
        )
    }
    // The tax modal is shown only while taxDetailsState is non-null. Both the button and an outside
    // dismiss send DismissTaxModal, so it stays open until the view model clears that state.
    viewState.taxDetailsState?.let { uiModel ->
        BasicModal(
            modalViewState = ModalViewStates.BasicContentViewState(
                title = uiModel.title,
                upButton = ButtonUiModel.SecondaryButtonUiModel(
                    text = stringResourceWithPreview(R.string.close, "Close")
                )
            ),
            onUpButtonClick = { onAction(MyBetsAction.DissmisTaxModal) },
            onDismissRequest = { onAction(MyBetsAction.DissmisTaxModal) },
            content = {
                TaxInfoComponent(
                    viewState = uiModel,
                    modifier = Modifier.withTestTag(tag = "EvtaVioCydeRioContainer"),
                )
            },
        )
    }
    // This follows the same pattern as the tax modal. It is shown while freebetPopupState is
    // non-null and closes only when that state is cleared after DissmisFreebetModal. If both
    // states are set, both modals are composed at once.
    viewState.freebetPopupState?.let { uiModel ->
        BasicModal(
            modalViewState = ModalViewStates.BasicContentViewState(
                title = uiModel.modalTitle,
                upButton = ButtonUiModel.SecondaryButtonUiModel(
                    text = stringResourceWithPreview(R.string.close, "Close")
                )
            ),
            onUpButtonClick = { onAction(MyBetsAction.DissmisFreebetModal) },
            onDismissRequest = { onAction(MyBetsAction.DissmisFreebetModal) },
            content = {
                FreebetWinningInfoComponent(
                    state = uiModel,
                    modifier = Modifier.withTestTag(tag = "EvtaVioFreebetPopupContainer"),
                )
            },
        )
    }
}
