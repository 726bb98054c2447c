package com.jaldavex.mission.ui.banners

/**
 * One-shot effects a mission banner sends to its view.
 */
sealed interface BannerEffect {
    /** Opens the rules of the given mission. */
    data class ShowRulesEffect(val missionId: String) : BannerEffect
}
