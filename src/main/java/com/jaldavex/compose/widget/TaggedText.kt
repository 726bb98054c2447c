/*
 * Shows a TaggedString in a Material Text. The string is turned into an AnnotatedString on each
 * composition, and the colour, line limit and style are passed straight through.
 */
package com.jaldavex.compose.widget

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.jaldavex.compose.extensions.TaggedString

/**
 * A Text showing a TaggedString, its tagged parts in their tag's style.
 */
@Composable
fun TaggedText(
    taggedString: TaggedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // The tag marks are dropped, so the shown text is shorter than taggedString.text.
    Text(
        text = taggedString.toAnnotatedString(),
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        style = style,
    )
}
