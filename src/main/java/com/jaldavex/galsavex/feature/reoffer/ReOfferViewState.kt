/*
 * Immutable display state for the re-offer dialog. It holds preformatted text for odds, stake and
 * winnings, and flags for button enablement and for loading, accepting or declining. Defaults give
 * empty text, enabled arrows and nothing in progress.
 */
package com.jaldavex.galsavex.feature.reoffer

data class ReOfferViewState(
    val title: String = "",
    val cancelOnTouchOutside: Boolean = false,
    val oldOdds: String = "",
    val newOdds: String = "",
    val stakeValue: String = "",
    val potentialWinnings: String = "",
    val oldPotentialWinnings: String = "",
    val isFreebet: Boolean = false,
    val upButtonLoading: Boolean = false,
    val upButtonEnabled: Boolean = true,
    val downButtonEnabled: Boolean = true,
    // Set by UpdateReOfferState (plain defaults).
    val isLoading: Boolean = false,
    val showResetReOfferParameters: Boolean = false,
    val isAccepting: Boolean = false,
    val isDeclining: Boolean = false,
)
