package model

import app.sport.model.CompetitionLogo
import com.jaldavex.sport.domain.models.Competition
import com.jaldavex.sport.domain.models.Sport

/**
 * One sport's page: its top competitions, all its competitions and the countries they belong to
 * (pinnedCompetitions, sorted by name).
 */
data class SportDetailsModel(
    val topCompetitions: List<Competition>,
    val sport: Sport,
    val allCompetitions: List<Competition>,
    val pinnedCompetitions: List<CompetitionLogo>,
)
