/*
 * Renders a vertical list of address inputs from a view state and turns user edits and suggestion
 * choices into `AddressFieldsEvent`s for the caller. `AddressFieldsView` picks a composable for
 * each field by its state type. A plain text field handles focus, keyboard type, mask rendering
 * and value changes. An autocomplete field wraps that same text field in a `Dropdown` of
 * suggestions. It records value changes and dismiss requests in a shared `dropdownEvents` state
 * and reports suggestion picks and dismissals as separate events.
 */
package com.jaldavex.address.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation

import com.jaldavex.address.ui.TextAddressFieldViewStateHolder.AutocompleteAddressFieldViewState
import com.jaldavex.address.ui.TextAddressFieldViewStateHolder.NumericInputType
import com.jaldavex.address.ui.TextAddressFieldViewStateHolder.TextAddressFieldViewState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.text.MaskedVisualTransformation
import com.jaldavex.compose.text.TextTint
import com.jaldavex.tactics.dropdown.Dropdown
import com.jaldavex.tactics.dropdown.DropdownEventHandler
import com.jaldavex.tactics.dropdown.DropdownItemType
import com.jaldavex.tactics.dropdown.rememberDropdownEvents
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import theme.ExtendedSpacing
import strings.stringResource

@Composable
private fun TextAddressField(
    state: TextAddressFieldViewState,
    onAction: (AddressFieldsEvent.ValueChanged) -> Unit,
) {
    // The requester is attached to the input below, so focus can be requested from code.
    // `LaunchedEffect(Unit)` runs once while `initialFocus` stays true; it does not rerun on
    // recomposition.
    val focusRequester = remember { FocusRequester() }
    if (state.initialFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
    // Only `NUMERIC` gets a number keyboard with autocorrect off. Any other input type, including
    // none, uses the default options.
    val keyboardOptions =
        remember(state.customInputType) {
            when (state.customInputType) {
                NumericInputType.NUMERIC ->
                    KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Number,
                    )

                else -> KeyboardOptions.Default
            }
        }
    val placeholderSuffix = stringResource(state.progressivePlaceholderResId)
    // The placeholder colour is read as if the field were focused, then rebuilt into a `Color`
    // from its packed `ULong` value.
    val placeholderTextTint = TextTint.Tint(Color(state.inputFieldState.getPlaceholderColor(true, currentComposer, 0).toULong()))
    // Starts from `initialFocus`, so a field that requests focus shows the mask at once; the focus
    // listener on the modifier keeps it current after that.
    var isFocused by remember { mutableStateOf(state.initialFocus) }
    // Rebuilt when focus, mask colour or placeholder changes, so the mask's placeholder rendering
    // switches between focused and unfocused styles.
    val visualTransformation =
        remember(isFocused, placeholderTextTint, placeholderSuffix) {
            // A field without a mask shows its text unchanged.
            state.mask?.let {
                MaskedVisualTransformation(
                    mask = it,
                    maskTint = placeholderTextTint,
                    progressivePlaceholder = placeholderSuffix,
                    alwaysShowMask = isFocused,
                )
            } ?: VisualTransformation.None
        }
    // The test tag is added only when `automationTag` is non-null; otherwise the empty `Modifier`
    // leaves the chain as it is.
    InputField(
        value = state.textFieldValue,
        modifier =
            Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    isFocused = it.isFocused
                }.then(state.automationTag?.let { Modifier.withTestTag(it) } ?: Modifier),
        specs =
            InputFieldSpecs(
                lineNumberType = InputFieldLines.TWO_LINE,
                state = state.inputFieldState,
            ),
        placeholder =
            stringResource(
                state.placeholderResId,
                "Address",
            ),
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        validationMessages = state.validationMessages,
        onValueChange = {
            onAction(
                AddressFieldsEvent.ValueChanged(
                    part = state.addressPart,
                    value = it,
                ),
            )
        },
    )
}

/**
 * Draws fields in list order from the top, spaced by `ExtendedSpacing.Medium`, and passes the same
 * `onAction` to every field.
 */
@Composable
fun AddressFieldsView(
    state: AddressFieldsViewState,
    onAction: (AddressFieldsEvent) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Medium.size),
    ) {
        // A field state that is neither text nor autocomplete draws nothing and takes no space.
        state.fields.forEach { field ->
            when (field) {
                is TextAddressFieldViewState -> TextAddressField(field, onAction)
                is AutocompleteAddressFieldViewState -> AutocompleteAddressField(field, onAction)
                else -> Unit
            }
        }
    }
}

@Composable
private fun AutocompleteAddressField(
    state: AutocompleteAddressFieldViewState,
    onAction: (AddressFieldsEvent) -> Unit,
) {
    // Shared signal state. `onDismissRequest` sets it to `DISMISS`, and the inner text field sets
    // it to `VALUE` when the text changes.
    val dropdownEvents = rememberDropdownEvents()
    // Keyed on `onAction` and `state`, so a new state gives a lambda that reports the current
    // `addressPart`.
    val onSuggestionsDismissed =
        remember(onAction, state) {
            {
                onAction(
                    AddressFieldsEvent.SuggestionsDismissed(
                        part = state.textAddressFieldViewState.addressPart,
                    ),
                )
            }
        }
    // Gets the shared signal state and the dismissal callback, which sends `SuggestionsDismissed`
    // for this field's part.
    DropdownEventHandler(dropdownEvents, onSuggestionsDismissed)
    Dropdown(
        modifier =
            Modifier
                .wrapContentHeight()
                .then(state.automationTag?.let { Modifier.withTestTag(it) } ?: Modifier),
        expanded = state.suggestionsExpanded,
        itemList = state.suggestions,
        onDismissRequest = { dropdownEvents.value = DropdownItemType.DISMISS },
        onItemClicked =
            remember(state, onAction) {
                {
                    // `it` is the index of the clicked suggestion, sent with the part so the
                    // handler can find the matching entry in `state.suggestions`.
                    onAction(
                        AddressFieldsEvent.SuggestionSelected(
                            part = state.textAddressFieldViewState.addressPart,
                            index = it,
                        ),
                    )
                }
            },
    ) {
        // The text field's edits pass through this wrapper before they reach `onAction`.
        TextAddressField(state.textAddressFieldViewState) {
            // Only a changed value is reported to the dropdown
            if (it.value != state.textAddressFieldViewState.textFieldValue) {
                dropdownEvents.value = DropdownItemType.VALUE
            }
            // Every edit is forwarded, even one that did not change the value, so the caller's
            // state stays the single source of the text.
            onAction(it)
        }
    }
}
