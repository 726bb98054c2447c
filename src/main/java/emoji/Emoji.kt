/*
 * Value for one tag match: tag text, position, drawable resource and an optional loaded drawable.
 */
package emoji

import android.graphics.drawable.Drawable

data class Emoji(val emojiTag: String, val drawablePosition: Int, val drawableRes: Int, var drawable: Drawable? = null)
