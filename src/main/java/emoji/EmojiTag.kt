/*
 * Maps each emoji tag string to a drawable resource and finds those tags in text. findEmojis
 * compiles each constant's tag as a regex in declaration order. For every non-overlapping hit it
 * adds an Emoji with the match start index and leaves drawable null.
 */
package emoji

import androidx.annotation.DrawableRes
import resources.BackgroundDrawables
import java.util.regex.Pattern

enum class EmojiTag (
    val tag: String,
    @DrawableRes val drawableRes: Int
) {
    SMILING_EMOJI_TAG(tag = "smilingEmojiTag", drawableRes = BackgroundDrawables.smilingEmoji),
    SUNGLASSES_EMOJI_TAG(tag = "sunglassesEmojiTag", drawableRes = BackgroundDrawables.sunglassesEmoji),
    MONEY_MOUTH_EMOJI_TAG(tag = "moneyMounthEmojiTag", drawableRes = BackgroundDrawables.moneyMouthEmoji),
    OK_HAND_SIGN_EMOJI_TAG(tag = "okHandSignEmojiTag", drawableRes = BackgroundDrawables.okHandSignEmoji),
    CLAPPING_HANDS_EMOJI_TAG(tag = "clappingHandsEmojiTag", drawableRes = BackgroundDrawables.clappingHandsEmoji);

    companion object {
        fun findEmojis(text: String): List<Emoji> {
            val emojis = mutableListOf<Emoji>()
            EmojiTag.values().forEach { emojiTag ->
                val patInput = Pattern.compile(emojiTag.tag)
                val m = patInput.matcher(text)
                // Output is grouped by constant, then by position, so "clappingHandsEmojiTag
                // smilingEmojiTag" gives smiling at 22 before clapping at 0.
                while (m.find()) {
                    m.start()
                    emojis.add(Emoji(emojiTag.tag, m.start(), emojiTag.drawableRes))
                }
            }
            return emojis
        }
    }

}
