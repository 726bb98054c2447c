package com.jaldavex.feature.lorvilia.ui

/**
 * Sealed, so a `when` over effects stays exhaustive. Dismiss is the only case.
 */
sealed class CopyBetTutorialEffect {
    data object Dismiss : CopyBetTutorialEffect()
}
