/*
 * Holds a match type code, a round name and an optional first-leg score.
 */
package com.jaldavex.sport.domain

import com.jaldavex.core.scoreboard.domain.Score

data class CompetitionInfo(
    val matchType: Int,
    val roundName: String,
    val firstLegScore: Score?
)
