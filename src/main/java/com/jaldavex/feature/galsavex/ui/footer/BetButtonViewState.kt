/*
 * Holds the bet button's display state; by default it is disabled, not loading, and shows odds.
 */
package com.jaldavex.feature.galsavex.ui.footer

import com.jaldavex.compose.extensions.AnnotatedStringState

data class BetButtonViewState(
    val text: AnnotatedStringState = AnnotatedStringState(),
    val loading: Boolean = false,
    val enabled: Boolean = false,
    val showOdds: Boolean = true,
)
