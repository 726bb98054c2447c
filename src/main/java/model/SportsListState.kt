package model

import com.jaldavex.sport.domain.models.Competition
import com.jaldavex.sport.domain.models.PinnedCompetition

/** The sports menu: top competitions, every sport with its competitions, and the pinned entries. */
data class SportsListState(
    val competitions: List<Competition>,
    val sportGroups: List<SportGroup>,
    val pinnedCompetitions: List<PinnedCompetition>,
)
