/*
 * Screen state holding the exclusion item rows, empty by default.
 */
package com.jaldavex.account.features.exclusion.ui

data class ResponsibleGamingExclusionViewState(
    val items: List<ExclusionItemViewState> = emptyList(),
)
