/*
 * Draws the design system's text field around Compose's BasicTextField, with the placeholder,
 * icons, an optional toggle label and the validation messages laid out around it. The
 * TextFieldValue overload owns the layout. It tracks focus through its own interaction source and
 * works out whether only the placeholder is showing, then hands that state to the placeholder and
 * decoration helpers. The String overload keeps a remembered TextFieldValue in step with the
 * caller's text and delegates to the first overload. Colours come from the spec's state and type.
 */
package com.jaldavex.tactics.inputfields

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf
import theme.ExtendedSpacing
import theme.Radius

/**
 * The design system's text field. The placeholder fills the field while it is empty and not
 * focused; once the field has focus or text it moves up, in the smaller style, above the text.
 * Each validation message is shown under the field.
 */
@Composable
fun InputField(
    specs: InputFieldSpecs,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
    @DrawableRes startDecoration: Int? = null,
    @DrawableRes endDecoration: Int? = null,
    onEndDecorationClick: () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    @StringRes toggleLabelId: Int? = null,
    onToggleClicked: () -> Unit = {},
) {
    // The same source is given to BasicTextField, so isFocused observes that field's focus.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // This is kept as a State, not a plain Boolean, so the helpers holding it read the current
    // value. It is rewritten on every recomposition: empty and unfocused gives true, while
    // focusing or typing "a" gives false.
    val isPlaceholderOnlyDisplayed = remember { mutableStateOf(true) }
    isPlaceholderOnlyDisplayed.value = value.text.isEmpty() && !isFocused

    val shape = RoundedCornerShape(Radius.Medium.dp)
    // Focus draws the active colour around the field; otherwise only ERROR has a border.
    val borderColor = if (isFocused) {
        Color(specs.state.getActiveColor(true, currentComposer, 0).toULong())
    } else {
        specs.type.errorBorderColor(specs.state)
    }
    // The same colour is used for the typed text, the cursor and the toggle label.
    val textColor = Color(specs.state.getTextColor(currentComposer, 0).toULong())

    Column(modifier = modifier) {
        // Input, focus and keyboard handling stay in BasicTextField, and only the decoration box
        // is custom. maxLines is forced to 1 when singleLine is set; otherwise the spec's value
        // applies.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = IsEnabledCheck(specs)(),
            textStyle = specs.size.textStyle.copy(color = textColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = specs.singleLine,
            maxLines = if (specs.singleLine) 1 else specs.maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(textColor),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(specs.type.backgroundColor(), shape)
                        .border(1.dp, borderColor, shape)
                        .padding(
                            horizontal = ExtendedSpacing.Medium.dp,
                            vertical = specs.size.paddingFor(specs.lineNumberType),
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Drawn only when an icon id is given, and the helper's result is invoked
                    // right away inside this row.
                    startDecoration?.let {
                        StartDecorationContent(it, specs, isPlaceholderOnlyDisplayed)()
                    }
                    // weight(1f) gives the text column all the width that the decorations leave
                    // free.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = ExtendedSpacing.Xsmall.dp),
                    ) {
                        // An empty placeholder draws nothing, and the inner text field is then
                        // always shown.
                        if (placeholder.isNotEmpty()) {
                            PlaceholderContent(placeholder, specs, isPlaceholderOnlyDisplayed)()
                        }
                        // While the placeholder fills the field the empty text takes no line.
                        if (!isPlaceholderOnlyDisplayed.value || placeholder.isEmpty()) {
                            // Example with placeholder "Email": empty and unfocused shows only the
                            // placeholder, while on focus the raised placeholder and the editable
                            // line both show.
                            innerTextField()
                        }
                    }
                    // Unlike the start decoration, this is called even when endDecoration is null,
                    // so the helper decides what a null icon draws.
                    EndDecorationContent(specs, endDecoration, onEndDecorationClick, isPlaceholderOnlyDisplayed)()
                    // A text button at the end, such as the password field's show/hide.
                    toggleLabelId?.let {
                        // The top placeholder style keeps the label at the small label size.
                        Text(
                            text = stringResource(it),
                            modifier = Modifier.clickable(onClick = onToggleClicked),
                            color = textColor,
                            style = specs.size.topPlaceholderTextStyle,
                        )
                    }
                }
            },
        )
        // Adds one InputMessage per entry in list order, each using the field's type as its
        // version; an empty list adds nothing.
        validationMessages.forEach { message ->
            InputMessage(
                modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.dp),
                inputMessageViewState = InputMessageViewState(
                    text = message.text,
                    version = specs.type,
                    style = message.style,
                ),
            )
        }
    }
}

/**
 * The same field for a plain String. The selection is kept across edits; a text set from outside
 * puts the cursor at its end.
 */
@Composable
fun InputField(
    specs: InputFieldSpecs,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    validationMessages: ValidationMessages<ValidationMessage> = persistentListOf(),
    @DrawableRes startDecoration: Int? = null,
    @DrawableRes endDecoration: Int? = null,
    onEndDecorationClick: () -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    @StringRes toggleLabelId: Int? = null,
    onToggleClicked: () -> Unit = {},
) {
    // Remembered once, with the cursor after the last character, so "abc" starts with the
    // selection at 3.
    val fieldValue = remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // When the caller's text differs, it replaces the state, drops the user's selection and puts
    // the cursor at the end; when the text matches, the remembered selection is kept.
    if (fieldValue.value.text != value) {
        fieldValue.value = TextFieldValue(value, TextRange(value.length))
    }
    // Every edit, including a pure cursor move, updates the local state, but the caller is
    // notified only when the text itself changes.
    InputField(
        specs = specs,
        value = fieldValue.value,
        onValueChange = {
            fieldValue.value = it
            if (it.text != value) onValueChange(it.text)
        },
        modifier = modifier,
        placeholder = placeholder,
        validationMessages = validationMessages,
        startDecoration = startDecoration,
        endDecoration = endDecoration,
        onEndDecorationClick = onEndDecorationClick,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        toggleLabelId = toggleLabelId,
        onToggleClicked = onToggleClicked,
    )
}

/**
 * The placeholder is shown alone while the field is empty and not focused.
 */
internal fun isPlaceholderOnlyShown(isPlaceholderOnlyDisplayed: State<Boolean>): Boolean =
    isPlaceholderOnlyDisplayed.value

/**
 * A start or end icon, tinted like the placeholder. Clickable only when a callback is given.
 */
@Composable
internal fun InputFieldIcon(
    @DrawableRes icon: Int,
    state: InputFieldState,
    isPlaceholderOnlyDisplayed: Boolean,
    modifier: Modifier = Modifier,
    onIconClicked: (() -> Unit)? = null,
) {
    // The tint is the state's placeholder colour for whether the placeholder alone is showing.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = if (onIconClicked != null) modifier.clickable(onClick = onIconClicked) else modifier,
        tint = Color(state.getPlaceholderColor(isPlaceholderOnlyDisplayed, currentComposer, 0).toULong()),
    )
}
