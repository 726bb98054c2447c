/*
 * Builds MissionRulesViewModel instances from injected providers plus a SavedStateHandle passed on
 * each call. An instance holds only providers and resolves them when createViewModel is called. It
 * then forwards to the companion's createViewModel, which calls the constructor. The static create
 * method builds the factory itself.
 */
package com.jaldavex.mission.ui.rules

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.mission.manager.MissionCoreManager
import javax.inject.Provider
import inject.factories.MissionRulesMapper

internal class MissionRulesViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val manager: Provider<MissionCoreManager>,
    private val missionRulesConverter: Provider<MissionRulesMapper>
) {
    /**
     * Each call invokes get on every provider, so whether the context, manager and mapper are
     * fresh or shared depends on each provider's binding.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle) = Companion.createViewModel(
        appContext = appContext.get(),
        savedStateHandle = savedStateHandle,
        manager = manager.get(),
        missionRulesConverter = missionRulesConverter.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            manager: Provider<MissionCoreManager>,
            missionRulesConverter: Provider<MissionRulesMapper>
        ) = MissionRulesViewModelDelegateFactory(
            appContext = appContext,
            manager = manager,
            missionRulesConverter = missionRulesConverter,
        )

        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            manager: MissionCoreManager,
            missionRulesConverter: MissionRulesMapper
        ) = MissionRulesViewModel(
            appContext = appContext,
            savedStateHandle = savedStateHandle,
            manager = manager,
            missionRulesConverter = missionRulesConverter,
        )
    }
}
