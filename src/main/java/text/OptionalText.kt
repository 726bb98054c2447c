package text

import visibility.Visibility

/**
 * Optional texts of a screen: shown only when there is something to show.
 */
object OptionalText {
    /**
     * Gone for a null or empty text, otherwise Visible with the text.
     */
    fun takeIfNotNullOrEmpty(text: String?): Visibility<String> =
        if (text.isNullOrEmpty()) Visibility.Gone else Visibility.Visible(text)
}
