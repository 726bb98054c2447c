package com.jaldavex.feature.myteam.ui

import betting.Selection

/**
 * defaultSelectionIndex defaults to 1, the second entry, even when selections is empty.
 */
data class MyTeamEligibleSelectionsViewState(
    val selections: List<Selection> = listOf(),
    val defaultSelectionIndex: Int = 1,
)
