/*
 * Renders the promo code registration step in Compose and routes user input back to a
 * RegisterPromoViewModel. RegisterPromoComponent collects the view model's state and passes it,
 * with handleAction, to the stateless RegisterPromoView. That view draws a scrollable title,
 * description and single-line input field above a primary button. Every edit is sent as a
 * TextChangedAction, while the button and the keyboard's done action send ClearErrorAction. The
 * field's value, its validation messages, the button's enabled flag and its loading flag all come
 * from RegisterPromoViewState.
 */
package com.jaldavex.feature.register.ui.promo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.toValidationMessages
import app.immutable.ValidationMessages
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import resources.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.backgroundColor
import theme.body16Medium
import theme.primaryTextColor
import theme.secondaryTextColor
import theme.title22Default

@Composable
fun RegisterPromoComponent(viewModel: RegisterPromoViewModel) {
    // Because this is a delegated property, each new view state the view model emits recomposes
    // this function with the latest value.
    val state by viewModel.viewStatesAsState()
    RegisterPromoView(
        state = state,
        onAction = viewModel::handleAction
    )
}

/**
 * Holds no view model reference: it reads only the state passed in and reports every user input
 * through onAction.
 */
@Composable
private fun RegisterPromoView(
    state: RegisterPromoViewState,
    onAction: (RegisterSingleFieldViewAction) -> Unit
) {
    // Remembered so the same requester survives recomposition and stays attached to the input
    // field's focusRequester modifier. A new one on each pass would lose that link before
    // LaunchedEffect calls requestFocus.
    val focusRequester = remember { FocusRequester() }
    // Used only by the button, to clear focus before it sends its action.
    val focusManager = LocalFocusManager.current

    // Focuses the promo code field when the screen is shown.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.backgroundColor)
            .padding(horizontal = ExtendedSpacing.Medium.dp)
            .withTestTag("RegisterPromoContainer"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) makes this scrolling column take all the height the outer Column leaves after
        // the button. The button therefore stays at the bottom while the texts and the field
        // scroll above it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResourceWithPreview(
                    id = RegisterStrings.register_promo_title,
                    preview = "Promo code"
                ),
                modifier = Modifier.padding(top = ExtendedSpacing.Xxlarge.dp),
                color = MaterialTheme.colors.primaryTextColor,
                style = title22Default(),
            )
            Text(
                text = stringResourceWithPreview(
                    id = RegisterStrings.register_promo_description,
                    preview = "Enter your promo code"
                ),
                modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.dp),
                color = MaterialTheme.colors.secondaryTextColor,
                style = body16Medium(),
            )
            // The field's text, state and error messages all come from state.inputFieldViewState.
            // Typed text therefore appears only after the view model publishes it back in a new
            // state.
            InputField(
                specs = InputFieldSpecs(
                    lineNumberType = InputFieldLines.ONE_LINE,
                    state = state.inputFieldViewState.inputFieldState
                ),
                value = state.inputFieldViewState.value,
                onValueChange = {
                    onAction(RegisterSingleFieldViewAction.TextChangedAction(it))
                },
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Medium.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .withTestTag("RegisterPromoField"),
                placeholder = stringResourceWithPreview(
                    id = RegisterStrings.register_promo_hint,
                    preview = "Promo code"
                ),
                validationMessages = state.inputFieldViewState.validationMessages.toValidationMessages(),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    autoCorrect = false,
                    imeAction = ImeAction.Default
                ),
                keyboardActions = KeyboardActions(onDone = {
                    if (state.isNextButtonEnabled) {
                        // The keyboard's done action forwards ClearErrorAction only while
                        // isNextButtonEnabled is true, the same flag that enables the button.
                        // Otherwise it does nothing.
                        onAction(RegisterSingleFieldViewAction.ClearErrorAction)
                    }
                })
            )
        }

        // Clears focus first, then sends ClearErrorAction. Its enabled and loading flags come
        // straight from isNextButtonEnabled and isLoading in the state.
        ButtonWithText(
            onClick = {
                focusManager.clearFocus()
                onAction(RegisterSingleFieldViewAction.ClearErrorAction)
            },
            modifier = Modifier
                .padding(
                    top = ExtendedSpacing.Xsmall.dp,
                    bottom = ExtendedSpacing.Medium.dp
                )
                .fillMaxWidth()
                .withTestTag("RegisterNextButton"),
            text = stringResourceWithPreview(
                id = RegisterStrings.register_validate,
                preview = "Validate"
            ),
            specs = ButtonSpecs(
                type = ButtonType.PRIMARY
            ),
            enabled = state.isNextButtonEnabled,
            loading = state.isLoading
        )
    }
}
