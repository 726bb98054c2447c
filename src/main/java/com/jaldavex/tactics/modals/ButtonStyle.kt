/*
 * Describes the two looks a modal button can take, Ghost and Tertiary, each holding text,
 * decoration, enabled and loading, and turning them into the shared button view state through
 * getButton. Both variants build a LARGE button and differ only in button type. Each has a second
 * constructor that wraps a plain String in an AnnotatedString, so callers without styled text can
 * pass a String.
 */
package com.jaldavex.tactics.modals

import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.tactics.buttons.ButtonDecoration
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState

sealed interface ButtonStyle {
    fun getButton(): ButtonViewState

    data class Ghost(
        val text: AnnotatedString,
        val decoration: ButtonDecoration,
        val enabled: Boolean,
        val loading: Boolean,
    ) : ButtonStyle {
        /**
         * Defaults give an empty label, no decoration, enabled and not loading, so Ghost("Close")
         * yields an enabled, undecorated ghost button.
         */
        constructor(
            text: String = "",
            decoration: ButtonDecoration = ButtonDecoration.None,
            enabled: Boolean = true,
            loading: Boolean = false,
        ) : this(
            AnnotatedString(text),
            decoration,
            enabled,
            loading,
        )

        /**
         * The returned type is the imported buttons ButtonViewState, not the modals class of the
         * same name, because an explicit import takes precedence over a same-package type.
         */
        override fun getButton(): ButtonViewState {
            return ButtonViewState(
                text = text,
                specs = ButtonSpecs(
                    type = ButtonType.GHOST,
                    size = ButtonSize.LARGE,
                    decoration = decoration,
                ),
                enabled = enabled,
                loading = loading,
            )
        }
    }

    data class Tertiary(
        val text: AnnotatedString,
        val decoration: ButtonDecoration,
        val enabled: Boolean,
        val loading: Boolean,
    ) : ButtonStyle {
        constructor(
            text: String = "",
            decoration: ButtonDecoration = ButtonDecoration.None,
            enabled: Boolean = true,
            loading: Boolean = false,
        ) : this(
            AnnotatedString(text),
            decoration,
            enabled,
            loading,
        )

        override fun getButton(): ButtonViewState {
            return ButtonViewState(
                text = text,
                specs = ButtonSpecs(
                    type = ButtonType.TERTIARY,
                    size = ButtonSize.LARGE,
                    decoration = decoration,
                ),
                enabled = enabled,
                loading = loading,
            )
        }
    }
}
