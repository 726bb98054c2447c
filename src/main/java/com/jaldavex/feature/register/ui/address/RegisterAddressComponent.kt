/*
 * Renders the registration address step with Jetpack Compose. The public entry point reads the
 * view model's state and routes user actions to its onAction. A private overload wraps the screen
 * in the register step animator and supplies a localized title. The title-taking overload lays out
 * a scrollable title and address fields above a full-width next button. Address field edits are
 * wrapped in AddressChangedAction, and the next button sends NextStepAction only while the address
 * fields report valid.
 */
package com.jaldavex.feature.register.ui.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.jaldavex.address.ui.AddressFieldsView
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import resources.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.backgroundColor
import theme.contentColor

@Composable
fun RegisterAddressComponent(
    viewModel: RegisterAddressViewModel,
    testTag: String = "RegisterAddressContainer"
) {
    // Reading state through the delegate makes this composable recompose with each new state value
    // the view model exposes.
    val state by viewModel.viewStatesAsState()
    // The bound method reference sends every action from the view straight into the view model.
    RegisterAddressView(state, viewModel::onAction, testTag)
}

@Composable
private fun RegisterAddressView(
    state: RegisterAddressState,
    onAction: (RegisterAddressViewAction) -> Unit,
    testTag: String = "",
) {
    RegisterStepAnimatorContainer {
        // The first argument is a String, so this resolves to the public overload rather than
        // recursing. The testTag passed by the caller replaces the public overload's default.
        RegisterAddressView(
            title = stringResourceWithPreview(RegisterStrings.addressTitle, "What is your address? \uD83C\uDFE0"),
            state,
            onAction,
            testTag
        )
    }
}

@Composable
fun RegisterAddressView(
    title: String,
    state: RegisterAddressState,
    onAction: (RegisterAddressViewAction) -> Unit,
    testTag: String = "RegisterAddressContainer"
) {
    // This is captured during composition so that the click handler can clear keyboard focus
    // before advancing.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ExtendedSpacing.Medium.size)
            .background(MaterialTheme.colors.backgroundColor)
            .withTestTag(testTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this inner column the height left after the button. It scrolls on its
        // own, so a long form never pushes the next button off screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Medium.size),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = MaterialTheme.colors.contentColor(),
                style = Typography.title22Default()
            )
            AddressFieldsView(
                state = state.addressFieldsState,
                onAction = { onAction(RegisterAddressViewAction.AddressChangedAction(it)) }
            )
        }
        // The button is shown disabled while the address is invalid. The onClick below repeats the
        // isValid check, so NextStepAction is never sent for invalid fields even if a click gets
        // through.
        val buttonState = ButtonViewState(
            text = stringResourceWithPreview(RegisterStrings.nextStep, "Next step"),
            specs = ButtonSpecs(type = ButtonType.PRIMARY),
            enabled = state.addressFieldsState.isValid
        )
        ButtonFromViewState(
            onClick = {
                if (state.addressFieldsState.isValid) {
                    // Focus is cleared before the action, so the focused field releases focus
                    // before the step changes.
                    focusManager.clearFocus()
                    onAction(RegisterAddressViewAction.NextStepAction)
                }
            },
            modifier = Modifier
                .padding(top = ExtendedSpacing.Medium.size)
                .fillMaxWidth()
                .withTestTag("RegisterNextButton"),
            viewState = buttonState
        )
    }
}
