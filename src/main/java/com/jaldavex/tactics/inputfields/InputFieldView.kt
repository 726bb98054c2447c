/*
 * Wraps the Compose InputField in a classic Android view so it can sit in XML layouts and be
 * driven from view code. The constructor reads XML attributes into Compose state, and Content
 * reads that state, so setting any public property from outside recomposes the field. Focus calls
 * on the view are forwarded through a FocusRequester that is created in Content. Until Content has
 * composed, requestFocus and clearFocus run empty lambdas. Focus changes flow back through the
 * field's callback into a private flag that hasFocus reports.
 */
package com.jaldavex.tactics.inputfields

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.TextToolbarStatus
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.immutable.ValidationMessages
import kotlinx.collections.immutable.persistentListOf
import com.jaldavex.tactics.themes.TacticsTheme
import config.Styleable

/**
 * A customized [AbstractComposeView] specifically for the [InputField] input field.
 * Can easily be integrated within Android views, fragments or activities.
 */
class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Set only by the field's focus callback, so hasFocus reflects the Compose field rather than
     * the View's own focus tracking.
     */
    private var focused = false

    var value by mutableStateOf(TextFieldValue("", TextRange.Zero))
    /**
     * The default handler writes each edit back into value, so the field updates itself. A
     * replacement handler must update value, or typed text will not appear.
     */
    var onValueChange by mutableStateOf<(TextFieldValue) -> Unit>({ value = it })

    var placeholder by mutableStateOf("")
    var startDecoration by mutableStateOf<Int?>(null)
    var endDecoration by mutableStateOf<Int?>(null)
    var onEndDecorationClick by mutableStateOf<() -> Unit>({})
    var keyboardOptions by mutableStateOf(KeyboardOptions.Default)
    var keyboardActions by mutableStateOf(KeyboardActions.Default)
    var visualTransformation by mutableStateOf<VisualTransformation>(VisualTransformation.None)
    var hideKeyboard by mutableStateOf(false)
    var onFocusChanged by mutableStateOf<(Boolean) -> Unit>({})
    var validationMessages by mutableStateOf<ValidationMessages<ValidationMessage>>(persistentListOf())

    /**
     * Holds the line, type and size read from XML plus the state that setState changes. The
     * enabled flag is kept separately.
     */
    private var specs by mutableStateOf(InputFieldSpecs())
    private var enabledState by mutableStateOf(true)
    /**
     * These start as no-ops and are replaced with closures over the FocusRequester on the first
     * composition.
     */
    private var requestFocusAction: () -> Unit = {}
    private var clearFocusAction: () -> Unit = {}

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            Styleable.InputFieldView,
            defStyle, 0
        ).apply {
            try {
                placeholder = getText(Styleable.InputFieldView_placeholder)?.toString() ?: placeholder
                // Each XML int is clamped to 0..1 before indexing, so only the first two constants
                // of each enum can be chosen from XML. For example, a lines value of 5 becomes
                // index 1, and -3 becomes index 0.
                val lineNumberType = InputFieldLines.values()[getInt(Styleable.InputFieldView_lines, 0).coerceIn(0..1)]
                val type = InputFieldType.values()[getInt(Styleable.InputFieldView_type, 0).coerceIn(0..1)]
                val size = InputFieldSize.values()[getInt(Styleable.InputFieldView_size, 0).coerceIn(0..1)]
                specs = InputFieldSpecs(lineNumberType = lineNumberType, type = type, size = size)
                enabledState = getBoolean(Styleable.InputFieldView_enabled, true)

                // The -1 default and the greater-than-zero check leave the decoration null when
                // the attribute is absent or resolves to 0.
                getResourceId(Styleable.InputFieldView_startDecoration, -1)
                    .takeIf { it > 0 }
                    ?.let { startDecoration = it }

                getResourceId(Styleable.InputFieldView_endDecoration, -1)
                    .takeIf { it > 0 }
                    ?.let { endDecoration = it }
            } finally {
                // Recycling in finally returns the TypedArray even if a lookup above throws.
                recycle()
            }
        }
    }

    @Composable
    override fun Content() {
        val focusRequester = remember { FocusRequester() }

        // Because of remember, each composition reassigns the field but keeps the same closure,
        // which captures the remembered requester.
        requestFocusAction = remember<() -> Unit> {
            { focusRequester.requestFocus() }
        }
        clearFocusAction = remember<() -> Unit> {
            { focusRequester.freeFocus() }
        }

        // A disabled view reaches the field as its disabled state.
        val fieldSpecs = if (enabledState) specs else specs.copy(state = InputFieldState.DISABLED)
        TacticsTheme(false) {
            // Providing a null keyboard controller and a toolbar that never shows keeps the soft
            // keyboard and the copy/paste menu from appearing. Apart from that, both branches
            // build the same InputField, so any parameter change must be made in both calls.
            if (hideKeyboard) {
                CompositionLocalProvider(
                    LocalSoftwareKeyboardController provides null,
                    LocalTextToolbar provides HiddenTextToolbar
                ) {
                    InputField(
                        specs = fieldSpecs,
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .fillMaxWidth()
                            .onFocusChanged {
                                // The flag is updated before the listener runs, so a listener that
                                // calls hasFocus sees the new value.
                                focused = it.isFocused
                                onFocusChanged(it.isFocused)
                            },
                        placeholder = placeholder,
                        validationMessages = validationMessages,
                        startDecoration = startDecoration,
                        endDecoration = endDecoration,
                        onEndDecorationClick = onEndDecorationClick,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = keyboardActions,
                        visualTransformation = visualTransformation
                    )
                }
            } else {
                InputField(
                    specs = fieldSpecs,
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth()
                        .onFocusChanged {
                            focused = it.isFocused
                            onFocusChanged(it.isFocused)
                        },
                    placeholder = placeholder,
                    validationMessages = validationMessages,
                    startDecoration = startDecoration,
                    endDecoration = endDecoration,
                    onEndDecorationClick = onEndDecorationClick,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    visualTransformation = visualTransformation
                )
            }
        }
    }

    override fun clearFocus() {
        // The requester's freeFocus is called before the View's own clearFocus.
        clearFocusAction()
        super.clearFocus()
    }

    override fun hasFocus(): Boolean {
        return focused
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // The return value is the View's result, not whether the Compose field accepted focus.
        requestFocusAction()
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // enabledState only makes Content substitute DISABLED and never overwrites specs.
        // Re-enabling therefore restores whatever state setState last applied.
        enabledState = enabled
    }

    /**
     * Short-hand function to change the state of the input field.
     * @param state The new state to apply to the input field.
     */
    fun setState(state: InputFieldState) {
        // copy keeps the line, type and size and replaces only the state. While the view is
        // disabled, the new state shows only after the view is re-enabled.
        specs = specs.copy(state = state)
    }

    // Text toolbar that never shows, used while the keyboard is hidden.
    private object HiddenTextToolbar : TextToolbar {
        /**
         * The status is always Hidden, and hide and showMenu ignore their arguments, so selection
         * actions never present a menu.
         */
        override val status: TextToolbarStatus = TextToolbarStatus.Hidden

        override fun hide() = Unit

        override fun showMenu(
            rect: androidx.compose.ui.geometry.Rect,
            onCopyRequested: (() -> Unit)?,
            onPasteRequested: (() -> Unit)?,
            onCutRequested: (() -> Unit)?,
            onSelectAllRequested: (() -> Unit)?
        ) = Unit
    }
}
