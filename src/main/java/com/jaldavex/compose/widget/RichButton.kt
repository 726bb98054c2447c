/*
 * Turns an AnnotatedStringState into a styled annotated string plus inline image content. It
 * passes both, with the enabled, loading and selected flags, to ButtonFromViewState as a single
 * ButtonViewState. Embedded images take their size from the font size of the specs' text style.
 */
package com.jaldavex.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.toInlineTextContentMapEntry
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonViewState
import kotlinx.collections.immutable.toImmutableMap

@Composable
fun RichButton(
    onClick: () -> Unit,
    text: AnnotatedStringState,
    modifier: Modifier = Modifier,
    specs: ButtonSpecs = ButtonSpecs(),
    enabled: Boolean = true,
    loading: Boolean = false,
    selected: Boolean = false,
) {
    // The font size for the button's size setting is given to every inline image entry, so images
    // follow the button's text size.
    val s = specs.size.textStyle.fontSize
    val textToDisplay = buildAnnotatedString {
        appendTextWithStyles(text.text, text.uiStyles, text.embeddedImages)
    }
    // Each embedded image yields one map entry, and associate keeps the last one if two images
    // produce the same key.
    val inlineContent =
        text.embeddedImages.associate { (_, image) -> image.toInlineTextContentMapEntry(s) }.toImmutableMap()
    val viewStateData = ButtonViewState(
        text = textToDisplay,
        inlineContent = inlineContent,
        specs = specs,
        enabled = enabled,
        loading = loading,
        selected = selected
    )

    ButtonFromViewState(onClick = onClick, modifier = modifier, viewState = viewStateData)
}
