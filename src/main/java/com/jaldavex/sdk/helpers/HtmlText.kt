/*
 * Renders HTML strings as Spanned text in legacy mode and builds random strings of a given length.
 */
package com.jaldavex.sdk.helpers

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.util.Random

class HtmlText {
    fun toSpanned(htmlMessage: String): Spanned {
        return HtmlCompat.fromHtml(htmlMessage, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    companion object {
        /**
         * Each character is drawn uniformly from the ten digits with java.util.Random; a length of
         * 0 gives an empty string.
         */
        fun randomDigits(length: Int): String {
            val digits = "0123456789".toCharArray()
            val builder = StringBuilder(length)
            val random = Random()
            repeat(length) {
                builder.append(digits[random.nextInt(digits.size)])
            }
            return builder.toString()
        }

        /**
         * Draws only from the 52 ASCII letters, upper and lower case; no digits are included.
         */
        fun randomAlphanumeric(length: Int): String {
            val withCase = "abcdefghijklmnopqrstuvwxyz"
            val withUpperCase = withCase.uppercase()
            val characters = (withCase + withUpperCase).toCharArray()
            val builder = StringBuilder(length)
            val random = Random()
            repeat(length) {
                builder.append(characters[random.nextInt(characters.size)])
            }
            return builder.toString()
        }
    }
}
