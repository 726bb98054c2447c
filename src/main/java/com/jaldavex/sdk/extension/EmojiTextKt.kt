/*
 * Shows text containing emoji tags as inline images. Each tag's drawable is resolved first, the
 * text is optionally uppercased, and caller spans are applied. When requested, the view is
 * auto-sized from the text with tags removed plus the emojis' combined width ratio. Just before
 * drawing, each tag range is covered by an ImageSpan sized to the font ascent.
 */
package com.jaldavex.sdk.extension

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.core.widget.TextViewCompat
import emoji.Emoji
import emoji.EmojiTag
import java.util.Locale

/**
 * Width over height of the drawable's intrinsic size; 0 without a drawable.
 */
private val Drawable?.aspectRatio: Float
    get() = this?.let { it.intrinsicWidth.toFloat() / it.intrinsicHeight } ?: 0f

private fun applyEmojiSpan(
    view: View,
    string: SpannableString,
    emoji: Emoji,
) {
    val drawable = emoji.drawable
    // Emojis without a drawable keep their tag text visible.
    if (drawable != null) {
        // The view must be a TextView. Height equals the font ascent and width follows the aspect
        // ratio, so an ascent of 30 with a 2:1 drawable gives 60x30.
        val ascentPixels = (view as TextView).ascentPixels()
        drawable.setBounds(
            0,
            0,
            (ascentPixels * drawable.aspectRatio).toInt(),
            ascentPixels,
        )

        // The span covers the tag's characters from drawablePosition, hiding them behind the
        // image.
        val currStringPos = emoji.drawablePosition
        string.setSpan(
            ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
            currStringPos,
            currStringPos + emoji.emojiTag.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
}

fun TextView.setEmojiSpans(
    spannableString: SpannableString,
    emojis: List<Emoji>,
) {
    if (emojis.isNotEmpty()) {
        // The ascent is read at pre-draw, after any autoSizeText listener registered earlier, so
        // it reflects a resized font.
        doOnPreDraw {
            emojis.forEach { emoji ->
                applyEmojiSpan(this, spannableString, emoji)
            }
            // Reassigning the text makes the view show the spans just added.
            this.text = spannableString
        }
    }
}

fun TextView.setTextWithEmojis(
    text: String,
    uppercase: Boolean = false,
    autoSize: Boolean = false,
    spanMethod: SpannableString.() -> Unit = {},
) {
    val emojiTags = EmojiTag.findEmojis(text)
    // Each drawable is used both for the width ratio and for the spans.
    emojiTags.forEach { it.drawable = context.getDrawableCompat(it.drawableRes) }

    // If we want to uppercase, we do it before handling the spans, since some of them are sensitive to case.
    val appliedText = if (uppercase) text.uppercase(Locale.ROOT) else text
    val spannableString = SpannableString(appliedText)
    // Applying the spans right after the string, so they can be changed if needed before any calculations.
    spanMethod.invoke(spannableString)

    // This only runs when the view has no built-in autosize type set.
    if (autoSize && TextViewCompat.getAutoSizeTextType(this) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE) {
        var textWithoutEmojis = appliedText
        val emojisTotalRatio =
            emojiTags.fold(0f) { ratioTotal, emojiTag ->
                textWithoutEmojis = textWithoutEmojis.replace(emojiTag.emojiTag, "", true)
                ratioTotal + emojiTag.drawable.aspectRatio
            }
        autoSizeText(textWithoutEmojis, emojisTotalRatio)
    }

    if (uppercase) {
        // The text is already uppercased, so the caps transformation is switched off.
        isAllCaps = false
    }

    if (emojiTags.isNotEmpty()) {
        setEmojiSpans(
            spannableString = spannableString,
            emojis = emojiTags,
        )
    } else {
        // Without tags, the text is set at once instead of at pre-draw.
        this.text = spannableString
    }
}
