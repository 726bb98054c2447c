/*
 * Turns marked-up strings into Compose AnnotatedStrings. appendTextWithStyles scans for marker
 * values, strips tags, records styled ranges and swaps image markers for inline-content
 * placeholders. It then applies each UiStyle as a SpanStyle through toTextStyle. The factory
 * functions build the marker-to-style and marker-to-image pairs fed into it.
 * toInlineTextContentMapEntry turns an EmbeddedImage into the id-keyed InlineTextContent that must
 * be displayed with the string, so each placeholder id resolves to a drawn image, while the emoji
 * helpers package a formatted resource string with its image pairs as an AnnotatedStringState.
 */
package com.jaldavex.compose.extensions

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import colors.ColorRes
import com.jaldavex.compose.extensions.Marker.StringMarker
import com.jaldavex.compose.extensions.Marker.TagMarker
import com.jaldavex.compose.extensions.UiStyle.ColorFullUiStyle
import com.jaldavex.compose.extensions.UiStyle.ColorUiStyle
import com.jaldavex.compose.extensions.UiStyle.FontUiStyle
import com.jaldavex.compose.extensions.UiStyle.FontWeightUiStyle
import com.jaldavex.compose.extensions.UiStyle.StrokeStyle
import com.jaldavex.compose.extensions.UiStyle.TextDecorationUiStyle
import com.jaldavex.compose.extensions.UiStyle.TextUiStyle
import emoji.EmojiTag
import app.compose.text.formattedStringResourceWithPreview
import app.ui.colors.Typography
import app.injection2.R

private val EMPTY_ANNOTATED_STRING = AnnotatedString("")
/**
 * A single shared instance, so getEmptyTextContent returns the same TextContent on every call.
 */
private val EMPTY_TEXT_CONTENT = TextContent(annotatedString = EMPTY_ANNOTATED_STRING)

/**
 * Helper function that parse a full sentence, apply the style on the corresponding sub part and replace embedded images
 * Tags of defaultHtmlTextStyles:
 * - <b> --> for bold font
 * - <i> --> for italic font
 * - <u> --> for underline font
 * - <s> --> for strikethrough font
 * Example: "This is a <b>bold</b> text"
 * @param text the full text
 * @param uiStyles list of all ui styles: color, decorations, fonts, etc
 * @param embeddedImages list of all embedded images
 */
fun AnnotatedString.Builder.appendTextWithStyles(
    text: String,
    uiStyles: List<Pair<Marker, UiStyle?>> = listOf(),
    embeddedImages: List<Pair<StringMarker, EmbeddedImage>> = listOf(),
) {
    // out holds the part of text not yet appended; each loop pass appends everything before the
    // next tag and cuts it off.
    var out = text
    val tempStyles = arrayListOf<IndexedStyle>()
    // Flat lists of every marker value, used to choose the branch a found token takes; a token
    // present in both lists is treated as a style.
    val allUiStyleTags = uiStyles.flatMap { it.first.values }
    val allEmbeddedImageTags = embeddedImages.flatMap { it.first.values }
    val allTags = uiStyles.map { it.first } + embeddedImages.map { it.first }
    // offset counts the characters already appended to the builder, so offset + position turns an
    // index in out into an index in the built string.
    var offset = 0

    // Example with a marker yielding "<b>" and "</b>" and text "A <b>bold</b>": "<b>" is found at
    // 2, recorded as start 2 and removed, "A " is appended and offset becomes 2; "</b>" is then
    // found at 4 in "bold</b>", sets the end to 2 + 4 = 6 and is removed, so "A bold" carries the
    // style on range 2 until 6.
    var (nextPosition, nextToken) = findFirstTag(out, allTags) ?: (null to null)
    while (nextToken != null && nextPosition != null) {
        var position: Int = nextPosition
        val token: String = nextToken

        if (token in allUiStyleTags) {
            when {
                // Checked before isOpeningTag because every closing tag also satisfies
                // isOpeningTag.
                isClosingTag(token) -> {
                    // Removing every slash maps "</b>" to "<b>", the value the opening branch
                    // recorded, and the earliest still-open style with that value is closed; a
                    // closing tag with no open match is still removed but styles nothing.
                    val tag = token.filterNot { it == '/' }
                    tempStyles.firstOrNull { tag == it.marker && it.endIndex == null }
                        ?.apply { endIndex = offset + position }
                    out = out.removeRange(position, position + token.length).toString()
                }
                isOpeningTag(token) -> {
                    IndexedStyle(
                        marker = token,
                        startIndex = offset + position,
                        endIndex = null,
                    ).let { tempStyles.add(it) }
                    out = out.removeRange(position, position + token.length).toString()
                }
                else -> {
                    IndexedStyle(
                        marker = token,
                        startIndex = offset + position,
                        endIndex = offset + position + token.length,
                    ).let {
                        tempStyles.add(it)
                        position += token.length
                    }
                }
            }
            // Appends the text before the removed tag, or through the kept marker, and drops it
            // from out, so later positions are relative to the new remainder.
            append(out.substring(0, position))
            out = out.substring(position)
        } else if (token in allEmbeddedImageTags) {
            // This lookup cannot fail, since the token came from one of these markers' values.
            val embeddedImage = embeddedImages.first { token in it.first.values }.second
            out = out.removeRange(position, position + token.length).toString()
            append(out.substring(0, position))
            out = out.substring(position)
            // The token becomes the placeholder's alternate text and fills token.length characters
            // in the builder; position grows by that amount so offset keeps matching the builder
            // length and later style indices stay aligned.
            appendInlineContent(embeddedImage.id, token)
            position += token.length
        }
        offset += position
        // Rescans the shortened remainder; the loop ends when no marker value occurs in it.
        val nextTag = findFirstTag(out, allTags)
        nextPosition = nextTag?.first
        nextToken = nextTag?.second
    }

    // Text after the last tag, or the whole text when no tag was found.
    append(out)

    // Styles whose opening tag was never closed are dropped. A style applies only when its marker
    // equals the first (opening) value of a uiStyles entry, and every matching entry is added.
    tempStyles.filter { it.endIndex != null }
        .forEach { style ->
            uiStyles.filter { it.first.values.first() == style.marker && it.second != null }
                .mapNotNull { it.second }
                .forEach {
                    // endIndex is non-null here because of the filter above.
                    addStyle(it.toTextStyle(), style.startIndex, style.endIndex!!)
                }
        }
}

/**
 * Returns the earliest case-insensitive occurrence of any marker value, or null when none occurs.
 * On a tie minByOrNull keeps the first candidate in marker order. The returned string is the
 * marker value, not the matched text, so callers rely only on its length.
 */
private fun findFirstTag(input: String, tags: Collection<Marker>): Pair<Int, String>? =
    tags
        .flatMap { it.values }
        .map { tag -> input.indexOf(tag, ignoreCase = true) to tag }
        .filterNot { it.first == -1 }
        .minByOrNull { it.first }

/**
 * Pairs the "<icon_arrow_forward>" marker with a tinted arrow drawable whose id must also be a key
 * in the inline content map used to show the text.
 */
fun arrowForwardInlineContent(tint: Color): List<Pair<StringMarker, EmbeddedImage>> =
    listOf(
        StringMarker("<icon_arrow_forward>")
            to EmbeddedImage(
                id = "arrow_forward",
                drawableRes = R.drawable.ic_arrow_forward,
                tint = tint,
            ),
    )

/**
 * Joins all emoji tags with spaces into one format argument, so the resource takes a single
 * placeholder; each tag is also registered as a marker for its drawable, with the tag as image id.
 */
@Composable
fun getEmojiAnnotatedString(
    id: Int,
    preview: String,
    vararg emojis: EmojiTag,
): AnnotatedStringState =
    formattedStringResourceWithPreview(
        id,
        arrayOf(emojis.joinToString(separator = " ") { it.tag }),
        preview = preview,
    )
        .let { formatted ->
            AnnotatedStringState(
                formatted,
                embeddedImages = emojis.map { StringMarker(it.tag) to EmbeddedImage(it.tag, it.drawableRes) },
            )
        }

/**
 * Single-emoji form: the tag is the only format argument and the only image marker.
 */
@Composable
fun getEmojiAnnotatedString(
    id: Int,
    emoji: EmojiTag,
    preview: String,
): AnnotatedStringState =
    formattedStringResourceWithPreview(id, listOf<Any>(emoji.tag).toTypedArray(), preview = preview)
        .let { formatted ->
            AnnotatedStringState(
                formatted,
                embeddedImages = listOf(StringMarker(emoji.tag) to EmbeddedImage(emoji.tag, emoji.drawableRes)),
            )
        }

fun getEmptyTextContent(): TextContent = EMPTY_TEXT_CONTENT

fun freebetInlineContent(): List<Pair<StringMarker, EmbeddedImage>> =
    listOf(StringMarker("<icon_freebet>") to EmbeddedImage("freebet", R.drawable.ic_rounded_freebet_coin_12dp_pr))

/**
 * Order matters: in a word like "FREEBETS" both "FREEBETS" and "FREEBET" match at the same index
 * and findFirstTag keeps the first listed, so longer markers must come before shorter ones or only
 * the shorter part would be styled.
 */
fun freebetTextStyles(
    textStyle: TextStyle = Typography.title16Semibold(),
): List<Pair<Marker, UiStyle>> =
    listOf(
        StringMarker("FREEBETACH") to TextUiStyle(textStyle),
        StringMarker("FREEBETS") to TextUiStyle(textStyle),
        StringMarker("FREEBET") to TextUiStyle(textStyle),
    )

fun freespinInlineContent(): List<Pair<StringMarker, EmbeddedImage>> =
    listOf(StringMarker("<icon_freespin>") to EmbeddedImage("freespin", R.drawable.ic_24_freespin_bold))

/**
 * The optional "b" entry colors bold-tagged text black rather than making it bold; listOfNotNull
 * drops it when supportBoldTag is false.
 */
fun colorTextStyles(context: Context, supportBoldTag: Boolean = false): List<Pair<Marker, UiStyle>> {
    val blackColor = context.getColor(ColorRes.black)
    return listOfNotNull(
        TagMarker("red") to ColorUiStyle(context.getColor(ColorRes.red)),
        TagMarker("green") to ColorUiStyle(context.getColor(ColorRes.green)),
        TagMarker("black") to ColorUiStyle(blackColor),
        if (supportBoldTag) TagMarker("b") to ColorUiStyle(blackColor) else null,
    )
}

/**
 * List of html tags to apply specific text format
 * @see FontStyle
 * @see TextDecoration
 */
fun defaultHtmlTextStyles(): List<Pair<Marker, UiStyle>> =
    listOf(
        TagMarker("b") to FontWeightUiStyle(FontWeight.Bold),
        TagMarker("i") to FontUiStyle(FontStyle.Italic),
        TagMarker("u") to TextDecorationUiStyle(TextDecoration.Underline),
        TagMarker("s") to TextDecorationUiStyle(TextDecoration.LineThrough),
    )

/**
 * Highlights the parts of a text wrapped in a bold tag, e.g. the amount in "<b>10 €</b> offered".
 */
fun highlightedSpanStyles(): List<Pair<Marker, UiStyle>> =
    listOf(TagMarker("b") to FontWeightUiStyle(FontWeight.Bold))

fun multiplusInlineContent(): List<Pair<StringMarker, EmbeddedImage>> =
    listOf(StringMarker("<icon_multiplus>") to EmbeddedImage("multiplus", R.drawable.vector_multiplus_white))

fun noTaxPlInlineContent(tint: Color): List<Pair<StringMarker, EmbeddedImage>> =
    listOf(
        StringMarker("<icon_no_tax_pl>")
            to EmbeddedImage(
                id = "no_tax_pl",
                drawableRes = R.drawable.ic_no_withholding_tax_4dp_gr,
                tint = tint,
            ),
    )

/**
 * Text between stroke tags is drawn as an outline of the given width with rounded joins instead of
 * filled.
 */
fun strokeTextStyles(weight: Float): List<Pair<Marker, UiStyle>> =
    listOf(
        TagMarker("stroke") to StrokeStyle(Stroke(weight, join = StrokeJoin.Round)),
    )

fun virtualMoneyInlineContent(): List<Pair<StringMarker, EmbeddedImage>> =
    listOf(
        StringMarker("<icon_virtual_money_casino>") to EmbeddedImage("virtual_money", drawableRes = R.drawable.coin_token),
    )

/**
 * Only a leading "</" and a '>' anywhere are checked, so these tests sort marker values rather
 * than validate markup.
 */
private fun isClosingTag(tag: String): Boolean {
    return tag.startsWith("</") && tag.contains('>')
}

private fun isOpeningTag(tag: String): Boolean {
    return tag.startsWith('<') && tag.contains('>')
}

/**
 * Builds the map entry keyed by the image id, so placeholders appended with that id render the
 * drawable in a square of size on each side, vertically centered on the text, tinted only when
 * tint is set.
 */
fun EmbeddedImage.toInlineTextContentMapEntry(size: TextUnit = Typography.body14Medium().fontSize) =
    id to InlineTextContent(
        placeholder = Placeholder(
            width = size,
            height = size,
            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
        ),
        children = {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                colorFilter = tint?.let { ColorFilter.tint(it) },
            )
        },
    )

/**
 * Return a SpanStyle from a UiStyle
 */
fun UiStyle.toTextStyle(): SpanStyle =
    when (this) {
        is FontWeightUiStyle ->
            SpanStyle(
                fontWeight = fontWeight,
            )
        is FontUiStyle ->
            SpanStyle(
                fontStyle = fontStyle,
            )
        is TextDecorationUiStyle ->
            SpanStyle(
                textDecoration = textDecoration,
            )
        is ColorUiStyle ->
            SpanStyle(
                color = Color(color),
            )
        is ColorFullUiStyle ->
            SpanStyle(
                color = color,
            )
        is TextUiStyle ->
            textStyle.let {
                // Copies the character-level attributes of the TextStyle; paragraph-level ones
                // such as alignment or line height are not carried into the SpanStyle.
                SpanStyle(
                    color = it.color,
                    fontSize = it.fontSize,
                    fontWeight = it.fontWeight,
                    fontStyle = it.fontStyle,
                    fontSynthesis = it.fontSynthesis,
                    fontFamily = it.fontFamily,
                    fontFeatureSettings = it.fontFeatureSettings,
                    letterSpacing = it.letterSpacing,
                    baselineShift = it.baselineShift,
                    textGeometricTransform = it.textGeometricTransform,
                    localeList = it.localeList,
                    background = it.background,
                    textDecoration = it.textDecoration,
                    shadow = it.shadow,
                )
            }
        is StrokeStyle ->
            SpanStyle(
                drawStyle = stroke,
            )
    }

/**
 * Builds the annotated string and its inline content map together, so the freebet marker and the
 * map share the id "freebet" and the icon is drawn size by size.
 */
fun String.toTextContentWithFreebet(
    size: TextUnit,
    uiStyles: List<Pair<Marker, UiStyle>> = defaultHtmlTextStyles(),
): TextContent {
    val icFreebetImage = EmbeddedImage("freebet", R.drawable.ic_rounded_freebet_coin_12dp_pr)
    val inlineContent = icFreebetImage.toInlineTextContentMapEntry(size).let { mapOf(it) }
    val embeddedImages = listOf(StringMarker("<icon_freebet>") to icFreebetImage)
    return TextContent(
        annotatedString = buildAnnotatedString {
            appendTextWithStyles(
                this@toTextContentWithFreebet,
                uiStyles,
                embeddedImages,
            )
        },
        contents = inlineContent,
    )
}

/**
 * Wraps a text style as a UiStyle.
 */
fun TextStyle.asStyle(): UiStyle = TextUiStyle(this)

/**
 * The whole string in one style, with no inline content.
 */
fun String.toTextContent(style: UiStyle): TextContent =
    TextContent(
        annotatedString = buildAnnotatedString {
            // Pushing before the append and popping after it makes the style cover exactly this
            // string.
            pushStyle(style.toTextStyle())
            append(this@toTextContent)
            pop()
        },
    )
