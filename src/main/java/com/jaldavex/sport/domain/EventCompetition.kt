/*
 * Describes a competition attached to an event, with optional sport, country, image-display,
 * logo-ratio and competition details.
 */
package com.jaldavex.sport.domain

import app.sport.model.CompetitionLogo
import model.CompetitionRef

data class EventCompetition(
    val id: Long,
    val name: String,
    val sport: CompetitionRef?,
    val country: CompetitionLogo?,
    val displayImage: Boolean?,
    val logoUrl: String,
    val logoRatio: Double?,
    val competitionInfo: CompetitionInfo?
)
