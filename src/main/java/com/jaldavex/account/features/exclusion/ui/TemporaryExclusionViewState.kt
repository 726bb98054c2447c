/*
 * Holds the temporary exclusion screen's state immutably. The date bounds and reactivation date
 * are Long values that default to 0, and the reactivation date also has a display string.
 */
package com.jaldavex.account.features.exclusion.ui

data class TemporaryExclusionViewState(
    val displayLoader: Boolean = false,
    val displayData: Boolean = false,
    val subtitle: String = "",
    val explanatoryText: String = "",
    val minimumDateAvailable: Long = 0,
    val maximumDateAvailable: Long = 0,
    val reactivationDate: Long = 0,
    val reactivationDateString: String = "",
    val modalViewState: TemporaryExclusionModalViewState = TemporaryExclusionModalViewState(),
)
