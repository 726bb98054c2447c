/*
 * Draws the activation code section inside a Section: a title, an explanatory text, a code input
 * field and a submit button. It keeps no state of its own. It reads the typed text and button
 * state from ActivationCodeViewState and reports every edit and submit through onAction, so the
 * caller must update the view state for anything on screen to change.
 */
package com.jaldavex.documents.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.textPrimary
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import localization.ActivationStrings

@Composable
internal fun ActivationCodeComponent(
    activationCodeViewState: ActivationCodeViewState,
    onAction: (action: ActivationCodeAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag is on the outer Section, so tests can find the whole block, while the input and
    // button carry their own tags.
    Section(
        modifier = modifier
            .padding(top = ExtendedSpacing.Small.dp)
            .withTestTag(tag = "ActivationCodeDescription"),
        paddingValues = PaddingValues(horizontal = ExtendedSpacing.Small.dp, vertical = ExtendedSpacing.Medium.dp),
    ) {
        Text(
            text = stringResourceWithPreview(
                id = ActivationStrings.activation_code_input_title,
                preview = "Saisie du code d'activation",
            ),
            color = MaterialTheme.colors.textPrimary,
            style = Typography.body16Regular(),
        )

        // trimIndent removes the shared leading indentation of the triple-quoted preview and keeps
        // its blank lines as paragraph breaks.
        Text(
            text = stringResourceWithPreview(
                id = ActivationStrings.activation_code_input_description,
                preview = """
                    Tes documents ont été validés. Tu vas recevoir un code d'activation par courrier à ton adresse.
                    
                    
                    Si tu ne reçois pas de courrier dans les 10 jours suivant la validation de tes documents, merci de contacter le service client.""".trimIndent(),
            ),
            modifier = Modifier.padding(top = ExtendedSpacing.Medium.dp),
            color = MaterialTheme.colors.textPrimary,
            style = Typography.body14Medium(),
        )

        // Each keystroke is sent as CodeChanged, while the field shows
        // activationCodeViewState.text, so a new value appears only after the caller passes it
        // back in the view state.
        InputField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Medium.dp)
                .withTestTag(tag = "ActivationCodeInputField"),
            specs = InputFieldSpecs(),
            value = activationCodeViewState.text,
            onValueChange = { text -> onAction(ActivationCodeAction.CodeChanged(text)) },
            placeholder = stringResourceWithPreview(
                id = ActivationStrings.activation_code_input_label,
                preview = "Code d'activation",
            ),
            keyboardOptions = KeyboardOptions(
                autoCorrect = false,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (activationCodeViewState.buttonViewState.enabled) {
                        // The keyboard's Done key submits only while the button state is enabled;
                        // when enabled is false, pressing Done sends nothing.
                        onAction(
                            ActivationCodeAction.Submit,
                        )
                    }
                },
            ),
        )

        // The click always sends Submit; whether the button can be clicked depends on
        // buttonViewState, which the caller sets.
        ButtonFromViewState(
            onClick = {
                onAction(ActivationCodeAction.Submit)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Medium.dp)
                .withTestTag(tag = "ActivationCodeValidationButton"),
            viewState = activationCodeViewState.buttonViewState,
        )
    }
}
