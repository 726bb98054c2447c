package com.jaldavex.mission.manager

import n80.c_2
import n90.a_2
import app.missions.MissionsLocalStorage

class MissionBadgeManagerProvider(
    private val missionsPreferences: a_2<MissionsLocalStorage>,
) : c_2<MissionBadgeManager> {

    /**
     * Each get() builds a new MissionBadgeManager, so its stored ids and badge count start empty.
     */
    override fun get(): MissionBadgeManager = createManager(missionsPreferences.get())

    companion object {
        @JvmStatic
        fun create(
            missionsPreferences: a_2<MissionsLocalStorage>,
        ): MissionBadgeManagerProvider = MissionBadgeManagerProvider(missionsPreferences)

        fun createManager(missionsPreferences: MissionsLocalStorage): MissionBadgeManager = MissionBadgeManager(missionsPreferences)
    }
}
