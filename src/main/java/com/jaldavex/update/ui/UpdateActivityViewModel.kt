/*
 * Turns update decisions from the coordinator into one-off screen effects. Its state type is Unit,
 * so all output goes through sendEffect. onResumed subscribes to updateStates on every resume and
 * registers the subscription with addPauseDisposable.
 */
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

    override fun onResumed() {
        val disposable =
            updateManager.updateStates
                .subscribe {
                    // Each UpdateDisplay case is mapped to its own effect, and the URL and update
                    // type are copied across where present.
                    when (it) {
                        is UpdateDisplay.OutAppOptionalUpdate ->
                            sendEffect(UpdateDisplayState.DisplayOutAppOptionalUpdate(it.updateUrl))
                        is UpdateDisplay.OutAppMandatoryUpdate ->
                            sendEffect(UpdateDisplayState.DisplayOutAppMandatoryUpdate(it.updateUrl))
                        is UpdateDisplay.InAppUpdate -> sendEffect(UpdateDisplayState.DisplayInAppUpdate(it.updateType, it.updateUrl))
                        // Deeplink is reported as NoUpdate, while ContinueToApp on the next line
                        // emits nothing at all.
                        UpdateDisplay.Deeplink -> sendEffect(UpdateDisplayState.NoUpdate)
                        UpdateDisplay.ContinueToApp -> {}
                    }
                }
        disposable.addPauseDisposable()
    }

    interface UpdateActivityViewModelFactory : BaseViewModelFactory<UpdateActivityViewModel>
}
