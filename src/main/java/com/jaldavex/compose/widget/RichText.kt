package com.jaldavex.compose.widget

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.appendTextWithStyles
import com.jaldavex.compose.extensions.toInlineTextContentMapEntry

/** Render rich text in a text composable.
 *
 * @param text The state of the rich text
 * @param modifier The modifier of the text component
 * @param color Color of the text
 * @param fontSize Font size of the text
 * @param fontStyle Font style of the text
 * @param fontWeight Weight of the font of the text
 * @param fontFamily Font family of the text
 * @param letterSpacing Letter spacing of the text
 * @param textDecoration Text decoration of the text
 * @param textAlign Text align of the text
 * @param lineHeight Line height for the text
 * @param overflow How visual overflow should be handled
 * @param softWrap Whether the text should break at soft line breaks
 * @param maxLines Maximum number of lines to display
 * @param onTextLayout Callback that is executed when a new text layout is calculated
 * @param style Style configuration for the text such as color, font, line height etc.
 */
@Composable
fun RichText(
    text: AnnotatedStringState,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    // An explicit fontSize takes precedence over style.fontSize when sizing embedded images. For
    // example, if fontSize is unspecified and style has 14.sp, images get 14.sp. If both are
    // unspecified, Unspecified is passed on.
    val embeddedImageWidth = if (fontSize.isUnspecified) style.fontSize else fontSize
    val textToDisplay = buildAnnotatedString {
        // The displayed string and inlineContent are both built from text.embeddedImages. Nothing
        // is remembered, so both are rebuilt on every recomposition.
        appendTextWithStyles(text.text, text.uiStyles, text.embeddedImages)
    }
    val inlineContent =
        text.embeddedImages.associate { (_, image) -> image.toInlineTextContentMapEntry(embeddedImageWidth) }

    Text(
        text = textToDisplay,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = style
    )
}
