package com.jaldavex.update.ui

import android.content.Context
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.update.manager.UpdateCoordinator
import update.UpdateDisplay
import viewmodel.BaseViewModelFactory

class UpdateActivityViewModel(
    appContext: Context,
    private val updateManager: UpdateCoordinator
) : ActivityBaseViewModel<Unit, UpdateDisplayState>(appContext, Unit) {

    /**
     * A new subscription is made on every resume and handed to addPauseDisposable, so updates
     * arrive only between resume and pause.
     */
    override fun onResume() {
        val disposable =
            updateManager.updateStates
                .subscribe {
                    when (it) {
                        is UpdateDisplay.OutAppOptional ->
                            sendEffect(UpdateDisplayState.DisplayOutAppOptionalUpdate(it.url))
                        is UpdateDisplay.OutAppMandatory ->
                            sendEffect(UpdateDisplayState.DisplayOutAppMandatoryUpdate(it.url))
                        is UpdateDisplay.InApp -> sendEffect(UpdateDisplayState.DisplayInAppUpdate(it.type, it.url))
                        UpdateDisplay.NoUpdate -> sendEffect(UpdateDisplayState.NoUpdate)
                        // Ignored sends no effect, so the screen stays as it is.
                        UpdateDisplay.Ignored -> {}
                    }
                }
        addPauseDisposable(disposable)
    }

    interface UpdateActivityViewModelFactory : BaseViewModelFactory<UpdateActivityViewModel>
}
