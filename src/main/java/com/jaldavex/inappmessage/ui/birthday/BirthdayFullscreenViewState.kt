/*
 * Immutable UI state for the birthday fullscreen message, with defaults giving an empty name,
 * empty texts and no button spinner.
 */
package com.jaldavex.inappmessage.ui.birthday

import com.jaldavex.compose.extensions.AnnotatedStringState

data class BirthdayFullscreenViewState(
    val username: String = "",
    val secondaryTextState: AnnotatedStringState = AnnotatedStringState(),
    val ctaButtonState: AnnotatedStringState = AnnotatedStringState(),
    val isButtonLoading: Boolean = false
)
