/*
 * Shows the registration step that asks for a birth date and reports the user's input to the
 * step's view model. RegisterBirthdateComponent collects the view model's view states and passes
 * each one to a stateless view, which sends actions back through handleAction. The view stacks a
 * scrollable block holding a title and the date field above a bottom button. The field asks for
 * focus once when the step first appears. Each text change goes out as a TextChangedAction, and
 * the button goes out as a ClearErrorAction.
 */
package com.jaldavex.feature.register.ui.birthdate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.textColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.birthdate.ui.BirthdateComponent
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState

@Composable
internal fun RegisterBirthdateComponent(viewModel: RegisterBirthdateViewModel) {
    // The delegated state re-runs this composable on each new view state, so the view below always
    // draws the latest one.
    val state by viewModel.viewStatesAsState()
    RegisterBirthdateView(
        state = state,
        onAction = viewModel::handleAction
    )
}

/**
 * The default arguments let the view be called with no view model, drawing an empty state and
 * ignoring actions.
 */
@Composable
private fun RegisterBirthdateView(
    state: RegisterBirthdateViewState = RegisterBirthdateViewState(),
    onAction: (RegisterSingleFieldViewAction) -> Unit = {},
) {
    RegisterStepAnimatorContainer {
        Column(
            modifier = Modifier
                .padding(ExtendedSpacing.Medium.size)
                .fillMaxSize()
                .withTestTag("RegisterBirthdateContainer")
        ) {
            // The focus manager is read here, outside the scrollable block, so the button's click
            // handler can also drop focus from the date field.
            val focusManager = LocalFocusManager.current

            // weight(1f) gives this block all the height left over after the button, so the button
            // stays at the bottom, and the scroll lets the block's content grow past that height.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
            ) {
                Text(
                    text = stringResourceWithPreview(
                        id = RegisterStrings.birthdateTitle,
                        preview = "Parfait, quelle est ta date de naissance ? \ud83c\udf82"
                    ),
                    style = Typography.title22Default(),
                    color = MaterialTheme.colors.textColor,
                )
                // remember keeps the same requester across recompositions, so the effect below and
                // the field's modifier use the same object.
                val focusRequester = remember { FocusRequester() }

                // Keying on Unit runs the request only when the view first enters composition, not
                // on each recomposition.
                LaunchedEffect(key1 = Unit) {
                    focusRequester.requestFocus()
                }

                // Each value change is wrapped as a TextChangedAction before it reaches the view
                // model.
                BirthdateComponent(
                    modifier = Modifier
                        .padding(top = ExtendedSpacing.Medium.size)
                        .focusRequester(focusRequester),
                    viewState = state.birthdateViewState,
                    onValueChange = { action ->
                        onAction(RegisterSingleFieldViewAction.TextChangedAction(action))
                    }
                )
            }

            // The click drops focus first, then sends ClearErrorAction, and the button is enabled
            // only while the state's isNextButtonEnabled is true.
            ButtonFromViewState(
                onClick = {
                    focusManager.clearFocus()
                    onAction(RegisterSingleFieldViewAction.ClearErrorAction)
                },
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Medium.size)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
                viewState = ButtonViewState(
                    text = stringResourceWithPreview(
                        id = RegisterStrings.nextStep,
                        preview = "\u00c9tape suivante"
                    ),
                    specs = ButtonSpecs(type = ButtonType.PRIMARY),
                    enabled = state.isNextButtonEnabled
                ),
            )
        }
    }
}
