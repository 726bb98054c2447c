/*
 * Runs text through EmojiCompat once its data has loaded. Otherwise, including when EmojiCompat
 * was never initialized, it returns the text unchanged.
 */
package com.jaldavex.sdk.extension

import androidx.emoji2.text.EmojiCompat

fun CharSequence.emojify(): CharSequence {
    val emojiCompat = try {
        EmojiCompat.get()
    } catch (ex: IllegalStateException) {
        return this
    }
    // Load state 1: emoji data loaded successfully
    return if (emojiCompat.loadState == 1) {
        emojiCompat.process(this)!!
    } else {
        this
    }
}
