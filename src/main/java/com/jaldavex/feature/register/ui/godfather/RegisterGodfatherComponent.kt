/*
 * Renders the referral-code step of registration and sends user input back to the view model as
 * RegisterSingleFieldViewAction values. The public entry point collects the view model's state and
 * passes it, with the view model's handleAction, to a private stateless view, so the view never
 * reads the view model itself. The view draws a scrolling area with a title, a description, one
 * input field and a bonus card, with a validation button held below it. Text edits, the keyboard
 * Done key and the button all go back through the same onAction callback. The field value,
 * validation messages, button enablement and loading flag all come from the state.
 */
package com.jaldavex.feature.register.ui.godfather

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.feature.register.ui.RegisterSingleFieldViewAction
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.toValidationMessages
import com.jaldavex.tactics.inputfields.InputField
import com.jaldavex.tactics.inputfields.InputFieldSpecs
import com.jaldavex.tactics.inputfields.InputFieldLines
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.separators.SeparatorType
import theme.ExtendedSpacing
import theme.body16Medium
import theme.bodyDefault
import theme.cardBackground
import theme.screenBackground
import theme.subtitleDefault
import theme.textPrimary
import theme.textSecondary
import theme.title22Default
import strings.stringResourceWithPreview
import resources.ResourceIds

/**
 * Each new state from the view model recomposes the view through the delegated property. Passing a
 * method reference keeps the view from depending on the view model type.
 */
@Composable
fun RegisterGodfatherComponent(viewModel: RegisterGodfatherViewModel) {
    val state by viewModel.viewStatesAsState()
    RegisterGodfatherView(state, viewModel::handleAction)
}

/**
 * It takes only a state and a callback, so previews can drive it; there, stringResourceWithPreview
 * supplies the preview texts.
 */
@Composable
private fun RegisterGodfatherView(
    state: RegisterGodfatherViewState,
    onAction: (viewAction: RegisterSingleFieldViewAction) -> Unit,
) {
    // It is remembered so the same requester survives recompositions. It is attached to the input
    // field's modifier below, and the LaunchedEffect runs after this composition, by which point
    // that attachment is in place.
    val godfatherFocusRequester = remember { FocusRequester() }
    // It is read here, during composition, because composition locals can't be read from inside
    // the click lambda. The button uses it to drop focus and close the keyboard.
    val focusManager = LocalFocusManager.current
    RegisterStepAnimatorContainer {
        // Focus the referral code field when the step is shown
        LaunchedEffect(Unit) { godfatherFocusRequester.requestFocus() }
        // The outer column splits the height between the scrolling content and the button. The
        // weight on the inner column gives it whatever space the button leaves, so the button
        // stays at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.screenBackground)
                .padding(horizontal = ExtendedSpacing.Medium.dp)
                .testTag(tag = "RegisterGodfatherContainer"),
        ) {
            // weight(1f) gives this column a bounded height, so verticalScroll can scroll the
            // field and bonus card when they don't fit, for example while the keyboard takes up
            // part of the screen.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
            ) {
                Text(
                    modifier = Modifier.padding(top = ExtendedSpacing.Xxlarge.dp),
                    text = stringResourceWithPreview(
                        id = RegisterStrings.godfatherTitle,
                        preview = "Referral code",
                    ),
                    color = MaterialTheme.colors.textPrimary,
                    style = title22Default(),
                )
                Text(
                    modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.dp),
                    text = stringResourceWithPreview(
                        id = RegisterStrings.godfatherDescription,
                        preview = "Enter the code given by your referred",
                    ),
                    color = MaterialTheme.colors.textSecondary,
                    style = body16Medium(),
                )
                // The field is controlled, so it shows state.inputFieldViewState.value and nothing
                // else. Each keystroke goes out as a TextChangedAction and appears only once the
                // view model emits a state holding it. KeyboardCapitalization.Characters only asks
                // the keyboard for capitals and doesn't change the text that arrives.
                InputField(
                    specs = InputFieldSpecs(
                        lineNumberType = InputFieldLines.ONE_LINE,
                        state = state.inputFieldViewState.inputFieldState,
                    ),
                    value = state.inputFieldViewState.value,
                    onValueChange = {
                        onAction(RegisterSingleFieldViewAction.TextChangedAction(textFieldValue = it))
                    },
                    modifier = Modifier
                        .padding(top = ExtendedSpacing.Medium.dp)
                        .fillMaxWidth()
                        .focusRequester(focusRequester = godfatherFocusRequester)
                        .testTag(tag = "RegisterGodfatherField"),
                    placeholder = stringResourceWithPreview(
                        id = RegisterStrings.godfatherFieldLabel,
                        preview = "Referral code",
                    ),
                    validationMessages =
                    state.inputFieldViewState.validationMessages.toValidationMessages(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Characters,
                        autoCorrect = false,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            if (state.isNextButtonEnabled) {
                                // The Done key dispatches only while state.isNextButtonEnabled is
                                // true, the same flag the button receives. With the flag false,
                                // pressing Done sends no action at all. In both cases the action
                                // sent is ClearErrorAction.
                                onAction(
                                    RegisterSingleFieldViewAction.ClearErrorAction,
                                )
                            }
                        },
                    ),
                )
                // The top padding comes before background, so the space sits outside the card. The
                // later padding(Small) comes after it, so the rounded card colour also fills the
                // inner margin around the texts.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Xxxlarge.dp)
                        .background(
                            color = MaterialTheme.colors.cardBackground,
                            shape = RoundedCornerShape(ExtendedSpacing.Xsmall.dp),
                        )
                        .padding(ExtendedSpacing.Small.dp),
                ) {
                    // subtitleDefault is passed as a value here, while the title and description
                    // above call title22Default() and body16Medium() as functions.
                    Text(
                        text = stringResourceWithPreview(
                            id = RegisterStrings.godfatherBonusTitle,
                            preview = "Referral bonus",
                        ),
                        color = MaterialTheme.colors.textPrimary,
                        style = subtitleDefault,
                    )
                    // The conditions string holds bold tags, shown in the preview text. It goes
                    // into AnnotatedStringState with defaultHtmlTextStyles so RichText can style
                    // those parts.
                    RichText(
                        text = AnnotatedStringState(
                            text = stringResourceWithPreview(
                                id = RegisterStrings.godfatherBonusConditions,
                                preview = "To get your bonus, <b>all theses conditions must be met</b>",
                            ),
                            uiStyles = defaultHtmlTextStyles(),
                        ),
                        modifier = Modifier
                            .padding(
                                top = ExtendedSpacing.Xsmall.dp,
                            ),
                        color = MaterialTheme.colors.textSecondary,
                        style = bodyDefault,
                    )
                    // The separator divides the general conditions text from the single condition
                    // row below it, with Small spacing on both sides.
                    Separator(
                        modifier = Modifier.padding(top = ExtendedSpacing.Small.dp, bottom = ExtendedSpacing.Small.dp),
                        type = SeparatorType.LIGHT,
                    )
                    // CenterVertically lines up the 32 dp icon with the middle of the text block,
                    // however many lines the deposit condition wraps to.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null contentDescription marks the icon as decorative for accessibility
                        // services; the text beside it carries the meaning.
                        Image(
                            painter = painterResource(id = ResourceIds.conditionIcon),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                        )
                        // The start padding spaces the text from the icon. Like the conditions
                        // text above, it is an HTML-styled string rendered through
                        // AnnotatedStringState.
                        RichText(
                            text = AnnotatedStringState(
                                text = stringResourceWithPreview(
                                    id = RegisterStrings.godfatherBonusDepositCondition,
                                    preview = "You must do a <b>first deposit</b> and <b>validate your account</b> " +
                                        "sending your mandatory documents",
                                ),
                                uiStyles = defaultHtmlTextStyles(),
                            ),
                            modifier = Modifier.padding(start = ExtendedSpacing.Small.dp),
                            color = MaterialTheme.colors.textSecondary,
                            style = bodyDefault,
                        )
                    }
                }
            }
            // It sits outside the scrolling column, so it stays visible while the content scrolls.
            // onClick first clears focus, which closes the keyboard, and only then dispatches
            // ClearErrorAction. The enabled and loading values come directly from
            // state.isNextButtonEnabled and state.isLoading.
            ButtonWithText(
                modifier = Modifier
                    .padding(
                        top = ExtendedSpacing.Xsmall.dp,
                        bottom = ExtendedSpacing.Medium.dp,
                    )
                    .fillMaxWidth()
                    .testTag(tag = "RegisterNextButton"),
                specs = ButtonSpecs(ButtonType.PRIMARY),
                enabled = state.isNextButtonEnabled,
                loading = state.isLoading,
                onClick = {
                    focusManager.clearFocus()
                    onAction(RegisterSingleFieldViewAction.ClearErrorAction)
                },
                text = stringResourceWithPreview(id = RegisterStrings.validate, preview = "Validate"),
            )
        }
    }
}
