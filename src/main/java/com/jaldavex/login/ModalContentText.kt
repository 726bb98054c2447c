/*
 * Modal body text as an AnnotatedString with a clickable flag.
 */
package com.jaldavex.login

import androidx.compose.ui.text.AnnotatedString

data class ModalContentText(
    val isClickable: Boolean = false,
    val contentText: AnnotatedString = AnnotatedString(""),
) {
    /**
     * Wraps a plain string; isClickable stays false.
     */
    constructor(text: String) : this(contentText = AnnotatedString(text))
}
