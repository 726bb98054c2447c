package com.jaldavex.mission.manager

import n80.c_2
import n90.a_2
import app.missions.MissionsLocalStorage

class MissionProgressManagerProvider(
    private val missionsPreferences: a_2<MissionsLocalStorage>,
) : c_2<MissionProgressManager> {

    /**
     * Each get() creates a fresh MissionProgressManager, so in-memory counts are never shared
     * between two calls.
     */
    override fun get(): MissionProgressManager = createManager(missionsPreferences.get())

    companion object {
        @JvmStatic
        fun create(
            missionsPreferences: a_2<MissionsLocalStorage>,
        ): MissionProgressManagerProvider = MissionProgressManagerProvider(missionsPreferences)

        fun createManager(missionsPreferences: MissionsLocalStorage): MissionProgressManager = MissionProgressManager(missionsPreferences)
    }
}
