/*
 * The selection list is empty by default. defaultSelectionIndex defaults to 1, meaning the second
 * entry.
 */
package com.jaldavex.feature.myteam.ui

data class MyTeamEligibleSelectionsViewState(
    val selections: List<MyTeamSelectionViewState> = listOf(),
    val defaultSelectionIndex: Int = 1,
)
