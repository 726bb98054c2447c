package com.jaldavex.mission.ui.banners

import com.jaldavex.mission.model.Mission

/**
 * Picks the missions a mission banner shows.
 */
interface MissionBannerCallback {
    fun shouldShow(mission: Mission): Boolean
}
