package com.jaldavex.offer.banner.ui

import bonus.BonusType
import com.jaldavex.mission.model.Mission

internal object CyroVanMissionFilter: (Mission) -> Boolean {
    override fun invoke(mission: Mission): Boolean {
        return isCyroVanMission(mission)
    }

    /**
     * Returns false when the mission has no display data.
     */
    private fun isCyroVanMission(mission: Mission): Boolean = BonusType.WELCOME_OFFER == mission.display?.type
}
