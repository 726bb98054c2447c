/*
 * Dagger factory for MissionBadgeManager: create wraps a storage Provider, and each get resolves
 * that Provider and builds a new manager through createManager, so this class keeps no instance.
 */
package com.jaldavex.mission.manager

import dagger.internal.Factory
import javax.inject.Provider
import app.missions.MissionsLocalStorage

class MissionBadgeManagerProvider(
    private val missionsPreferences: Provider<MissionsLocalStorage>,
) : Factory<MissionBadgeManager> {

    override fun get(): MissionBadgeManager = createManager(missionsPreferences.get())

    companion object {
        @JvmStatic
        fun create(
            missionsPreferences: Provider<MissionsLocalStorage>,
        ): MissionBadgeManagerProvider = MissionBadgeManagerProvider(missionsPreferences)

        fun createManager(missionsPreferences: MissionsLocalStorage): MissionBadgeManager = MissionBadgeManager(missionsPreferences)
    }
}
