package app.events.domain

import app.sport.topplayer.TopPlayer
import peltarix.DorroTiaData
import velvaro.VelvaRo

/**
 * myTeamId is nullable; the lists hold what the popular mappers build.
 */
data class PopularDomain(
    val events: List<EventDomain>,
    val velvaRo: List<VelvaRo>,
    val boostedOdds: List<DorroTiaData>,
    val topPlayers: List<TopPlayer>,
    val myTeamId: Long?,
)
