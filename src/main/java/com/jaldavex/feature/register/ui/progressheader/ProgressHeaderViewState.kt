/*
 * Immutable header state: button visibility flags, label resource ids and a progress value, each
 * defaulted so callers override only what differs.
 */
package com.jaldavex.feature.register.ui.progressheader

data class ProgressHeaderViewState(
    val displayLeftButton: Boolean = true,
    val leftButtonLabelResId: Int = 0,
    val displayRightButton: Boolean = true,
    val rightButtonLabelResId: Int = 0,
    val displayBackButton: Boolean = false,
    val displayCloseButton: Boolean = false,
    val displayProgress: Boolean = false,
    val progress: Float = 0f
)
