package model

import com.jaldavex.sport.domain.models.Competition
import com.jaldavex.sport.domain.models.Sport

/** A sport with its competitions, one entry of the sports menu. */
data class SportGroup(
    val sport: Sport,
    val competitions: List<Competition>,
)
