/*
 * Dagger factory for MissionProgressManager: create wraps a storage Provider, and each get
 * resolves it and builds a new manager through createManager, so this class keeps no instance.
 */
package com.jaldavex.mission.manager

import dagger.internal.Factory
import javax.inject.Provider
import app.missions.MissionsLocalStorage

class MissionProgressManagerProvider(
    private val missionsPreferences: Provider<MissionsLocalStorage>,
) : Factory<MissionProgressManager> {

    override fun get(): MissionProgressManager = createManager(missionsPreferences.get())

    companion object {
        @JvmStatic
        fun create(
            missionsPreferences: Provider<MissionsLocalStorage>,
        ): MissionProgressManagerProvider = MissionProgressManagerProvider(missionsPreferences)

        fun createManager(missionsPreferences: MissionsLocalStorage): MissionProgressManager = MissionProgressManager(missionsPreferences)
    }
}
