package com.jaldavex.account.features.exclusion.ui

/**
 * What the temporary exclusion screen asks its activity to do: close, or open the account once the
 * exclusion is confirmed.
 */
sealed interface ExclusionViewEvent {
    data object Close : ExclusionViewEvent

    data object OpenAccount : ExclusionViewEvent
}
