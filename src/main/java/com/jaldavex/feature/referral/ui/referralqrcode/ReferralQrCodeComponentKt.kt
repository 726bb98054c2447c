/*
 * Connects the referral QR screen to its view model. ReferralQrCodeComponent reads the view state
 * and passes it, together with the close callback, to the stateless ReferralQrCodeView. That view
 * stacks a title header above the QR display.
 */
package com.jaldavex.feature.referral.ui.referralqrcode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.toolbar.TitleHeaderComponent

@Composable
fun ReferralQrCodeComponent(
    viewModel: ReferralQrCodeActivityViewModel
) {
    // Delegated read, so each new view state recomposes this function with the latest value.
    val viewState by viewModel.viewStatesAsState()
    ReferralQrCodeView(
        state = viewState,
        onCloseClicked = viewModel::onCloseClicked
    )
}

@Composable
fun ReferralQrCodeView(
    state: ReferralQrCodeViewState,
    onCloseClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withTestTag("ReferralQrCodeView")
    ) {
        TitleHeaderComponent(onLeftButtonClick = onCloseClicked)
        ReferralQrCodeDisplayView(
            state = state
        )
    }
}
