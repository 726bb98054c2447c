/*
 * Shows the registration step where the user enters one or more first names, and sends every user
 * input to a view model as a FirstNamesAction. RegisterFirstNamesComponent reads the view model's
 * state and hands it, with the view model's handleAction, to the stateless RegisterFirstNamesView.
 * That view draws one FirstNameInputField per entry in the field states, plus the add and next
 * buttons. Each field reports its edits and removals by index through the shared onAction
 * callback. All fields share one ScrollState owned by the view, so a newly focused field can
 * scroll the whole list.
 */
package com.jaldavex.feature.register.ui.firstnames

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import com.jaldavex.feature.register.ui.R
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.compose.text.formattedStringResourceWithPreview
import strings.stringResourceWithPreview
import theme.ExtendedSpacing
import theme.backgroundColor
import theme.body16Medium
import theme.subtitleTextColor
import theme.title22Default
import theme.titleTextColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.inputfields.InputFieldSpecs

@Composable
internal fun RegisterFirstNamesComponent(
    viewModel: RegisterFirstNamesViewModel,
) {
    // The state is read through a property delegate, so a new view state makes this composable
    // recompose and pass the new value down.
    val viewState by viewModel.viewStatesAsState()

    // The view gets plain state and a callback instead of the view model, so it can be composed
    // with any state, for example in a preview or a test.
    RegisterFirstNamesView(
        state = viewState,
        onAction = viewModel::handleAction,
    )
}

@Composable
internal fun RegisterFirstNamesView(
    state: RegisterFirstNamesViewState,
    onAction: (action: FirstNamesAction) -> Unit,
) {
    RegisterStepAnimatorContainer {
        // The outer column holds two children stacked vertically: a scrollable area for the title
        // and fields, and the next button below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.backgroundColor)
                .padding(horizontal = ExtendedSpacing.Medium.value)
                .padding(top = ExtendedSpacing.Xxlarge.value)
                .withTestTag("RegisterFirstNamesContainer"),
        ) {
            // This scroll state is created here and passed to every field, so any field can scroll
            // the whole list and not only itself.
            val scrollState = rememberScrollState()
            // weight(1f) makes this column take all height the next button leaves over. The button
            // therefore stays pinned at the bottom while the fields scroll above it.
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .weight(1f)
                    .padding(bottom = ExtendedSpacing.Medium.value),
            ) {
                Text(
                    text = stringResourceWithPreview(
                        id = RegisterStrings.whatIsYourNameId,
                        preview = "What is your name?",
                    ),
                    color = MaterialTheme.colors.titleTextColor,
                    style = title22Default(),
                )
                Text(
                    text = stringResourceWithPreview(
                        id = RegisterStrings.enterInformationId,
                        preview = "Enter your informations as written in your ID card",
                    ),
                    modifier = Modifier
                        .padding(top = ExtendedSpacing.Xxsmall.value),
                    color = MaterialTheme.colors.subtitleTextColor(),
                    style = body16Medium(),
                )
                Column(
                    modifier = Modifier
                        .padding(top = ExtendedSpacing.Medium.value),
                    verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
                ) {
                    // Fields are drawn in the order of state.fieldStates, and each one sends its
                    // own firstNameIndex with its events, so the view model can tell which entry
                    // changed.
                    for (fieldState in state.fieldStates) {
                        FirstNameInputField(
                            state = fieldState,
                            scrollState = scrollState,
                            onAction = onAction,
                        )
                    }

                    // The add button is composed only while isUnderFieldLimit is true, so it
                    // disappears once the view state reports the limit is reached.
                    if (state.isUnderFieldLimit) {
                        ButtonFromViewState(
                            onClick = { onAction(FirstNamesAction.ViewAction(FirstNameEvent.AddFirstNameEvent)) },
                            modifier = Modifier.withTestTag("RegisterFirstNamesAddButton"),
                            viewState = ButtonViewState(
                                text = stringResourceWithPreview(
                                    id = RegisterStrings.addFirstNameId,
                                    preview = "Add firstname",
                                ),
                                specs = ButtonSpecs(
                                    type = ButtonType.TERTIARY,
                                    size = ButtonSize.MEDIUM,
                                ),
                            ),
                        )
                    }
                }
            }

            // This button sits outside the scrolling column, so it stays visible however many
            // fields there are. It can only be clicked while isNextButtonEnabled is true, and a
            // click sends FirstNamesAction.ViewBackAction.
            ButtonWithText(
                onClick = { onAction(FirstNamesAction.ViewBackAction) },
                modifier = Modifier
                    .padding(bottom = ExtendedSpacing.Medium.value)
                    .fillMaxWidth()
                    .withTestTag("RegisterNextButton"),
                text = stringResourceWithPreview(
                    id = RegisterStrings.nextStepId,
                    preview = "Next step",
                ),
                specs = ButtonSpecs(type = ButtonType.PRIMARY),
                enabled = state.isNextButtonEnabled,
            )
        }
    }
}

/**
 * Draws one first-name input with an optional remove button beside it, measures its row once to
 * size that button, and can take focus and scroll the shared list to its end when it first
 * appears.
 */
@Composable
private fun FirstNameInputField(
    state: RegisterFirstNamesFieldViewState,
    scrollState: ScrollState,
    onAction: (action: FirstNamesAction) -> Unit,
) {
    // Set a focus requester to ask the system brought back to the field
    val focusRequester = remember { FocusRequester() }

    // The focus manager is used by the keyboard's done action to take focus away from every field.
    val focusManager = LocalFocusManager.current

    val localDensity = LocalDensity.current

    // The effect is keyed on Unit, so it runs once when this field enters composition with
    // initialFocus set, and it does not run again on later recompositions.
    if (state.initialFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            // When input field is initialized we must scroll the list to its end.
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    // The row height starts at 32.dp and is replaced by the measured height after the first layout
    // pass. heightWasSet keeps later layouts from changing it.
    var height by remember { mutableStateOf(32.dp) }
    var heightWasSet by remember { mutableStateOf(false) }

    // Only the first positioning is recorded. If the row grows later, for example when validation
    // messages add lines, the stored height stays at its first value.
    Row(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                if (!heightWasSet) {
                    heightWasSet = true
                    // The measured size is in pixels, so it is converted with the current density.
                    // For example, a 112 px row at density 2.0 gives 56.dp.
                    height = with(localDensity) { coordinates.size.height.toDp() }
                }
            },
    ) {
        // Each edit sends the full TextFieldValue, including selection, together with this field's
        // index, so the view model can update the matching entry.
        InputField(
            specs = InputFieldSpecs(
                lineNumberType = InputFieldLines.TWO_LINE,
                state = state.fieldState,
            ),
            value = state.fieldValue,
            onValueChange = { newValue ->
                onAction(
                    FirstNamesAction.ViewAction(
                        FirstNameEvent.IndexValueChangedEvent(
                            indexValue = RegisterFirstNamesIndexValue(
                                index = state.firstNameIndex,
                                textFieldValue = newValue,
                            ),
                        )
                    )
                )
            },
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
                .withTestTag("RegisterFirstNamesInputField${state.firstNameIndex}"),
            placeholder = if (state.firstNameIndex == 0) {
                // The first field (index 0) uses its label resource as a plain string with no
                // arguments.
                stringResourceWithPreview(
                    id = state.labelResId,
                    preview = "Firstname"
                )
            } else {
                // Every other field formats its label with displayIndex. For example, a
                // displayIndex of 2 gives a preview of "Firstname 2".
                formattedStringResourceWithPreview(
                    id = state.labelResId,
                    formatArgs = arrayOf(
                        state.displayIndex
                    ),
                    preview = "Firstname ${state.displayIndex}",
                )
            },
            validationMessages = state.validationMessages,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrect = false,
                imeAction = ImeAction.Default,
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() },
            )
        )
        // The remove button is shown only when the field state allows it. A click sends this
        // field's index, so the view model removes that exact entry.
        if (state.hasRemoveButton) {
            // The button's width follows the measured row height, which is 32.dp until the first
            // layout, while its height stays fixed at 32.dp.
            IconButton(
                modifier = Modifier
                    .padding(start = ExtendedSpacing.Xsmall.value)
                    .width(height)
                    .height(32.dp),
                onClick = {
                    onAction(
                        FirstNamesAction.ViewAction(FirstNameEvent.RemoveFirstNameEvent(state.firstNameIndex))
                    )
                },
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_delete),
                        contentDescription = null,
                    )
                },
            )
        }
    }
}
