/*
 * Matches missions whose display type is WELCOME_OFFER; a mission with a null display never
 * matches.
 */
package com.jaldavex.offer.banner.ui

import bonus.BonusType
import com.jaldavex.mission.model.Mission

internal object WelcomeOfferMissionFilter: (Mission) -> Boolean {
    override fun invoke(mission: Mission): Boolean {
        return isWelcomeOfferMission(mission)
    }

    private fun isWelcomeOfferMission(mission: Mission): Boolean = BonusType.WELCOME_OFFER == mission.display?.type
}
