/*
 * Draws the promo-code entry form from PromoCodeViewState and reports edits and submits through
 * two callbacks, holding no state of its own. The text, the input field's state and its validation
 * messages all come from state.inputFieldViewState. The add button's enabled and loading flags
 * come from the top-level state. Pressing the keyboard's Done action and tapping the button take
 * the same path: clear focus, then call onAddClicked.
 */
package com.jaldavex.promocode.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.ValidationMessage
import designsystem.Radius
import theme.BaseSpacing as Spacing
import designsystem.bodyText
import designsystem.bodyTextStyle
import designsystem.cardBackground
import designsystem.screenBackground
import kotlinx.collections.immutable.toImmutableList
import resources.stringResourceStateWithPreview
import resources.stringResourceWithPreview
import resources.ErrorMessage

@Suppress("LongParameterList")
@Composable
internal fun PromoCodeInputView(
    state: PromoCodeViewState,
    onCodeChanged: (TextFieldValue) -> Unit,
    onAddClicked: () -> Unit,
) {
    // verticalScroll comes last in the chain, so padding and background stay fixed while the
    // content scrolls. This keeps the form reachable when the keyboard takes up space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.screenBackground)
            .padding(horizontal = Spacing.Small.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Spacing.Xlarge.dp),
    ) {

        // Read once inside composition and captured by both submit lambdas. Clearing focus before
        // submitting closes the soft keyboard.
        val focusManager = LocalFocusManager.current

        // The outer vertical padding is applied before background and works as a margin around the
        // card. The later padding is inside the rounded background and insets the text from the
        // card's edge.
        Column(
            modifier = Modifier
                .padding(vertical = Spacing.Medium.dp)
                .background(
                    color = MaterialTheme.colors.cardBackground,
                    shape = RoundedCornerShape(Radius.Large.dp),
                )
                .padding(Spacing.Small.dp)
        ) {
            Text(
                text = stringResourceWithPreview(
                    ErrorMessage.promoCodeDescription,
                    "Tu disposes d\u2019un code promo ? Utilise-le ici pour obtenir ta r\u00e9compense. "
                ),
                color = MaterialTheme.colors.bodyText,
                style = bodyTextStyle,
            )
            // TWO_LINE and the state from the view model decide how the field looks. The text
            // value is fully controlled: nothing changes on screen until onCodeChanged leads to a
            // new state.
            InputField(
                specs = InputFieldSpecs(
                    lineNumberType = InputFieldLines.TWO_LINE,
                    state = state.inputFieldViewState.inputFieldState,
                ),
                value = state.inputFieldViewState.value,
                onValueChange = onCodeChanged,
                modifier = Modifier
                    .padding(top = Spacing.Small.dp)
                    .fillMaxWidth(),
                placeholder = stringResourceWithPreview(ErrorMessage.promoCodeLabel, "Code promo"),
                validationMessages = state.inputFieldViewState.validationMessages.map {
                    // Each message in the view state is mapped to the design-system
                    // ValidationMessage, keeping its style and resolving its text resource. The
                    // result becomes an immutable list, so Compose can treat it as stable.
                    ValidationMessage(
                        style = it.style,
                        text = stringResourceStateWithPreview(it.text, "Some error")
                    )
                }.toImmutableList(),
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        onAddClicked()
                    },
                ),
            )
        }
        // Enabled and loading come straight from the view model, so repeated submits are blocked
        // only as far as isAddButtonEnabled and isLoading reflect a request in flight. The Done
        // keyboard action calls onAddClicked without checking isAddButtonEnabled.
        ButtonWithText(
            text = stringResourceWithPreview(ErrorMessage.addButtonLabel, "Ajouter"),
            enabled = state.isAddButtonEnabled,
            loading = state.isLoading,
            specs = ButtonSpecs(
                type = ButtonType.PRIMARY,
                size = ButtonSize.LARGE,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Medium.dp),
            onClick = {
                focusManager.clearFocus()
                onAddClicked()
            },
        )
    }
}
