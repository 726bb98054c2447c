package com.jaldavex.compose.extensions

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.jaldavex.compose.extensions.Marker.StringMarker
import emoji.EmojiTag
import localization.localizedString

/**
 * The rich text of a string resource whose %s is the emoji: the tag takes the %s place and is
 * drawn as the emoji's image.
 */
@Composable
fun appendTextWithStyles(@StringRes id: Int, emojiTag: EmojiTag, preview: String = ""): AnnotatedStringState =
    AnnotatedStringState(
        text = localizedString(id, preview).format(emojiTag.tag),
        embeddedImages = listOf(StringMarker(emojiTag.tag) to EmbeddedImage(emojiTag.tag, emojiTag.drawableRes)),
    )
