/*
 * Immutable screen state for the fullscreen freespin message. Every field defaults to empty text,
 * an empty AnnotatedStringState or no error, so a bare instance renders blank.
 */
package com.jaldavex.inappmessage.ui.freespins

import com.jaldavex.compose.extensions.AnnotatedStringState

data class FreespinImmediateFullscreenViewState(
    val aboveTitle: String = "",
    val middleTitle: AnnotatedStringState = AnnotatedStringState(),
    val belowTitle: String = "",
    val text: String = "",
    val validateButtonText: String = "",
    val closeText: String = "",
    val declineText: String = "",
    val showError: Boolean = false,
)
