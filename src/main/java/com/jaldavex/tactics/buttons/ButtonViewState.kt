package com.jaldavex.tactics.buttons

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * Everything a text button shows: its text (with inline content), its specs and its state.
 * countdown is the fraction of the button filled behind the content, 0 for none.
 */
data class ButtonViewState(
    val text: AnnotatedString = AnnotatedString(""),
    val specs: ButtonSpecs = ButtonSpecs(),
    val enabled: Boolean = true,
    val loading: Boolean = false,
    val selected: Boolean = false,
    val inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
    val countdown: Float = 0.0F,
) {
    /**
     * A plain text without styling.
     */
    constructor(
        text: String,
        specs: ButtonSpecs = ButtonSpecs(),
        enabled: Boolean = true,
        loading: Boolean = false,
        selected: Boolean = false,
    ) : this(AnnotatedString(text), specs, enabled, loading, selected)
}
