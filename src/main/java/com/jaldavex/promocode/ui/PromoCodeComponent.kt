/*
 * Connects PromoCodeViewModel to the promo-code screen. PromoCodeComponent collects the view
 * model's state and passes it down, together with handleAction as the one callback. Every user
 * event becomes a PromoCodeViewAction: text edits, submit, and both dismiss buttons. So the view
 * model alone decides what each event does.
 */
package com.jaldavex.promocode.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.toolbar.TitleHeaderComponent

@Composable
fun PromoCodeComponent(viewModel: PromoCodeViewModel) {
    // Delegated through getValue, so each new emitted state recomposes this function and redraws
    // the screen.
    val state by viewModel.viewStatesAsState()
    PromoCodeView(state = state, onAction = viewModel::handleAction)
}

@Composable
private fun PromoCodeView(
    state: PromoCodeViewState,
    onAction: (PromoCodeViewAction) -> Unit
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .withTestTag("PromocodeView")) {
        // The header's left button and the success view's button send the same DismissClick, so
        // the view model handles both exits the same way.
        TitleHeaderComponent(
            onLeftButtonClick = { onAction(PromoCodeViewAction.DismissClick) }
        )
        // Box stacks its children in order, so PromoCodeSuccessView is drawn over the input view.
        // While it is showing it covers the form, and the form stays composed underneath.
        Box(modifier = Modifier.fillMaxSize()) {
            PromoCodeInputView(
                state = state,
                onCodeChanged = { onAction(PromoCodeViewAction.ValueChanged(it)) },
                onAddClicked = { onAction(PromoCodeViewAction.SubmitClick) },
            )
            PromoCodeSuccessView(
                state = state.successViewState,
                onSuccessButtonClicked = { onAction(PromoCodeViewAction.DismissClick) },
            )
        }
    }
}
