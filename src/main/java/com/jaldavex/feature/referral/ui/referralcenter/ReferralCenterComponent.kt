/*
 * Renders the referral center screen from the view model's state and sends user actions back to
 * view model methods. ReferralCenterComponent collects the view states and passes each snapshot,
 * with method references, to the stateless ReferralCenterView. That view draws a header, then
 * either a full-size loading view or the referrals list, and a modal when one is set.
 */
package com.jaldavex.feature.referral.ui.referralcenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.referral.ui.referral.loading.ReferralLoadingView
import com.jaldavex.toolbar.TitleHeaderComponent

@Composable
fun ReferralCenterComponent(viewModel: ReferralCenterActivityViewModel) {
    val state by viewModel.viewStatesAsState()
    ReferralCenterView(
        state = state,
        onCloseClicked = viewModel::showEmptyState,
        onHelpButtonClicked = viewModel::showHelpText,
        onModalDismissed = viewModel::retry,
        onRefresh = viewModel::refresh,
        onLastItemVisible = viewModel::loadNextPage,
    )
}

@Composable
private fun ReferralCenterView(
    state: ReferralCenterViewState,
    onCloseClicked: () -> Unit,
    onHelpButtonClicked: () -> Unit,
    onModalDismissed: () -> Unit,
    onRefresh: () -> Unit,
    onLastItemVisible: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("ReferralCenterView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleHeaderComponent(
            onLeftButtonClick = onCloseClicked,
            onRightButtonClick = {
                onHelpButtonClicked()
            },
        )
        // While refreshing, the loading view replaces the list rather than covering it, so the
        // list and its refresh and paging callbacks leave the composition.
        if (state.isRefreshing) {
            ReferralLoadingView(modifier = Modifier.fillMaxSize())
        } else {
            ReferralCenterReferralsView(state, onRefresh, onLastItemVisible)
        }
        // The modal is drawn in addition to the header and list, not instead of them, and
        // dismissing it calls the view model's retry.
        if (state.modalViewState != null)
            ReferralCenterModal(
                state = state.modalViewState,
                onDismissed = onModalDismissed,
            )
    }
}
