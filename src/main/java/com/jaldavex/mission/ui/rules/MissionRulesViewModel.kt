/*
 * Holds the rules view state for one mission, which the "MissionId" argument names. On
 * construction it subscribes to the manager's claimables stream on the computation scheduler,
 * picks the mission whose identifier matches, converts it into rules view state and publishes it.
 * Any stream error closes the screen through the Back effect.
 */
package com.jaldavex.mission.ui.rules

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import viewmodel.AssistedViewModelFactory
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.model.Mission
import io.reactivex.schedulers.Schedulers
import inject.factories.MissionRulesMapper

class MissionRulesViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    manager: MissionCoreManager,
    private val missionRulesConverter: MissionRulesMapper
) : ActivityBaseViewModel<MissionRulesViewState, MissionRulesEvent>(appContext, MissionRulesViewState(), savedStateHandle) {

    /**
     * A precondition is that the screen was started with createArguments; if the key is missing,
     * the !! throws during construction.
     */
    private val missionId = savedStateHandle.get<String>("MissionId")!!
    private var selectedMission: Mission? = null

    val listControllerFactory = MissionRulesListController.ControllerFactory()

    init {
        addDisposable(
            manager.allClaimablesStream
                .subscribeOn(Schedulers.computation())
                .map { list -> list.first { it.identifier == missionId } }
                .subscribe({
                    selectedMission = it
                    updateViewState { _ -> missionRulesConverter.toRules(it) }
                }, { dismiss() }) // Also reached when no mission matches the id
        )
    }

    fun dismiss() {
        sendEffect(MissionRulesEvent.Back)
    }

    interface ViewModelFactory : AssistedViewModelFactory<MissionRulesViewModel>
    companion object {
        /**
         * The key must match the one read in missionId.
         */
        fun createArguments(missionId: String) = mapOf("MissionId" to missionId)
    }
}
