package model

import com.jaldavex.sport.domain.models.Competition
import com.jaldavex.sport.domain.models.PinnedCompetition

/** The sports menu: top competitions, every sport with its competitions, and the pinned entries. */
data class SportsListState(
    val topCompetitions: List<Competition>,
    val allSports: List<SportGroup>,
    val topSports: List<PinnedCompetition>,
)
