/*
 * Dialog UI state; the explanation stays hidden until the settings stream reports freebet mode.
 */
package com.jaldavex.galsavex.feature.freebet

data class FreebetInfoDialogViewState(
    val displayWinningsExplanation: Boolean = false
)
