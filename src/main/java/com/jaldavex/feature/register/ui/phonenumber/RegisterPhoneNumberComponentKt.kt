/*
 * Shows the phone-number step of registration and wires it to its view model. The public
 * composable turns the view model's state stream into a value and passes it, along with the view
 * model's action handler, to a private view. That view draws a title, a subtitle, a one-line phone
 * input and a Next button. Text edits and button or keyboard confirmations go back only as
 * RegisterSingleFieldViewAction values, so the view holds no logic of its own beyond focus
 * handling.
 */
package com.jaldavex.feature.register.ui.phonenumber

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import designsystem.backgroundColor
import designsystem.body16Medium
import designsystem.subtitleColor
import designsystem.title22Default
import designsystem.titleColor

import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.text.MaskedVisualTransformation
import com.jaldavex.compose.text.TextTint
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs

@Composable
fun RegisterPhoneNumberComponent(viewModel: RegisterPhoneNumberViewModel) {
  // Delegated state: each new view state the view model emits recomposes the view with that value.
  val viewState by viewModel.viewStatesAsState()
  // Passing the handler as a method reference keeps the private view unaware of the view model and
  // usable with any state and callback.
  RegisterPhoneNumberView(viewState, viewModel::handleAction)
}

@Composable
private fun RegisterPhoneNumberView(
  state: RegisterPhoneNumberViewState,
  onAction: (RegisterSingleFieldViewAction) -> Unit
) {
  // remember keeps one FocusRequester across recompositions, so the effect below and the field's
  // focusRequester modifier point at the same instance.
  val focusRequester = remember { FocusRequester() }
  val focusManager = LocalFocusManager.current

  RegisterStepAnimatorContainer {
    // Focus the phone number field once the step is shown
    LaunchedEffect(Unit) {
      focusRequester.requestFocus()
    }

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.backgroundColor)
        .padding(horizontal = ExtendedSpacing.Medium.value)
        .padding(top = ExtendedSpacing.Xxlarge.value)
        .withTestTag("RegisterPhoneNumberContainer")
    ) {
      Text(
        text = stringResourceWithPreview(RegisterStrings.PhoneNumberTitle, "And a phone number ?"),
        color = MaterialTheme.colors.titleColor,
        style = title22Default()
      )

      Text(
        text = stringResourceWithPreview(
          RegisterStrings.SecureAccountSubtitle,
          "To secure your account"
        ),
        modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.value),
        color = MaterialTheme.colors.subtitleColor,
        style = body16Medium()
      )

      // The field shows state.fieldValue rather than its own copy, so each keystroke only reaches
      // the screen after a TextChangedAction comes back as new state.
      InputField(
        specs = InputFieldSpecs(
          lineNumberType = InputFieldLines.ONE_LINE,
          state = state.fieldState
        ),
        value = state.fieldValue,
        onValueChange = {
          onAction(RegisterSingleFieldViewAction.TextChangedAction(it))
        },
        modifier = Modifier
          .padding(top = ExtendedSpacing.Medium.value)
          .fillMaxWidth()
          .focusRequester(focusRequester)
          .withTestTag("RegisterPhoneNumberField"),
        validationMessages = state.validationMessages,
        keyboardOptions = KeyboardOptions(
          autoCorrect = false,
          keyboardType = KeyboardType.Phone,
          imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
          onDone = {
            if (state.isNextButtonEnabled) onAction(RegisterSingleFieldViewAction.ClearErrorAction)
          }
        ),
        visualTransformation = when {
          // The mask is used only when the state asks for it, and its characters are tinted with
          // the field state's placeholder colour.
          state.displayMask -> MaskedVisualTransformation(
            mask = state.mask,
            maskTint = TextTint.Tint(Color(state.fieldState.getPlaceholderColor(true, currentComposer, 0).toULong()))
          )
          else -> VisualTransformation.None
        }
      )

      // Takes the height left over in the Column, which pushes the Next button down to the bottom
      // edge.
      Spacer(modifier = Modifier.weight(1f))

      ButtonWithText(
        text = stringResourceWithPreview(RegisterStrings.NextStepLabel, "Next step"),
        specs = ButtonSpecs(
          type = ButtonType.PRIMARY,
        ),
        enabled = state.isNextButtonEnabled,
        onClick = {
          focusManager.clearFocus()
          onAction(RegisterSingleFieldViewAction.ClearErrorAction)
        },
        modifier = Modifier
          .padding(bottom = ExtendedSpacing.Medium.value)
          .fillMaxWidth()
          .withTestTag("RegisterNextButton")
      )
    }
  }
}
