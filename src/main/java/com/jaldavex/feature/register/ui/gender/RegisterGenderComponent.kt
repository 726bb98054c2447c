/*
 * Renders the gender registration screen from the view model's state and sends user actions back
 * to the view model's onAction handler.
 */
package com.jaldavex.feature.register.ui.gender

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState

@Composable
fun RegisterGenderComponent(viewModel: RegisterGenderViewModel) {
    // Reading content during composition ties this composable to the state returned by
    // viewStatesAsState.
    val content by viewModel.viewStatesAsState()
    RegisterGenderView(content, viewModel::onAction)
}

@Composable
private fun RegisterGenderView(state: RegisterGenderViewState, onAction: (GenderEvent) -> Unit) {
    Column(modifier = Modifier.withTestTag("RegisterGenderContainer")) {
        // The bonus section appears only when isBonusVisible is true. The content container is
        // always shown below it.
        if (state.isBonusVisible) {
            RegisterGenderBonusView(state)
        }
        RegisterGenderContentContainerView(state, onAction)
    }
}
