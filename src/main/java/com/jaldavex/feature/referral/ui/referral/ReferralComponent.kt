/*
 * Renders the referral screen from view-model state. ReferralComponent reads the current
 * ReferralViewState and passes the view model's handlers into ReferralView. ReferralView always
 * draws a header with a close button. Below it, the runtime type of the state picks the detail,
 * eligibility or loading view.
 */
package com.jaldavex.feature.referral.ui.referral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.referral.ui.referral.detail.ReferralDetailView
import com.jaldavex.feature.referral.ui.referral.eligibility.ReferralEligibilityView
import com.jaldavex.feature.referral.ui.referral.loading.ReferralLoadingView
import com.jaldavex.toolbar.TitleHeaderComponent
import theme.screenBackground

@Composable
internal fun ReferralComponent(viewModel: ReferralActivityViewModel) {
    val state = viewModel.viewStatesAsState().readState()
    // Handler names do not match the slot names. The share slot gets onInviteClicked, the QR code
    // slot gets onShareClicked, and the referral-center slot gets onBackClicked.
    ReferralView(
        state = state,
        onCopyClicked = viewModel::onCopyReferralCode,
        onShareClicked = viewModel::onInviteClicked,
        onQrCodeClicked = viewModel::onShareClicked,
        onFinalizeClicked = viewModel::onNextRequirementClicked,
        onCloseClicked = viewModel::onCloseClicked,
        onReferralCenterClicked = viewModel::onBackClicked,
    )
}

@Composable
private fun ReferralView(
    state: ReferralViewState,
    onCopyClicked: () -> Unit,
    onQrCodeClicked: () -> Unit,
    onShareClicked: () -> Unit,
    onFinalizeClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    onReferralCenterClicked: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.screenBackground)
                .withTestTag("ReferralView"),
    ) {
        TitleHeaderComponent(onLeftButtonClick = onCloseClicked)
        // Only detail states offer copy, QR and share actions, and only eligibility states offer
        // finalize. The close handler is wired in every state.
        when (state) {
            is ReferralViewState.ReferralDetailViewState ->
                ReferralDetailView(
                    state = state,
                    onCopyCodeClicked = onCopyClicked,
                    onQrCodeClicked = onQrCodeClicked,
                    onShareCodeClicked = onShareClicked,
                    onReferralCenterClicked = onReferralCenterClicked,
                )
            is ReferralViewState.ReferralEligibilityViewState ->
                ReferralEligibilityView(
                    state = state,
                    onFinalizeClicked = onFinalizeClicked,
                )
            is ReferralViewState.LoadingViewState -> ReferralLoadingView(modifier = Modifier.fillMaxSize())
            else -> {
                /* no-op */
            }
        }
    }
}

/**
 * Reading value during composition registers a read, so the screen recomposes when the state
 * changes.
 */
private fun State<ReferralViewState>.readState() = value
