package com.jaldavex.sdk.extension

import g2.a_2

fun CharSequence.emojify(): CharSequence {
    val emojiCompat = try {
        a_2.a()
    } catch (ex: IllegalStateException) {
        // If no instance is available, the text is returned unchanged instead of failing.
        return this
    }
    // Load state 1: emoji data loaded successfully
    return if (emojiCompat.c() == 1) {
        emojiCompat.l(this)!!
    } else {
        this
    }
}
