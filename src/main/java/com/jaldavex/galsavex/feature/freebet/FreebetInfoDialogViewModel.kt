/*
 * Keeps whether the freebet winnings explanation is shown in step with the bet settings stream,
 * and turns dismiss and up-button actions into a Dismiss effect for the fragment.
 */
package com.jaldavex.galsavex.feature.freebet

import android.content.Context
import zalritix.FreebetMode
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.user.settings.BetsSettingsRepository
import viewmodel.BaseViewModelFactory

class FreebetInfoDialogViewModel(
    appContext: Context,
    betsSettingsManager: BetsSettingsRepository,
) : FragmentBaseViewModel<FreebetInfoDialogViewState, FreebetInfoDialogAction>(appContext, FreebetInfoDialogViewState()) {
    init {
        // The subscription is registered with addDisposable, so it is tied to this view model.
        betsSettingsManager.settingsStream
            .subscribe { zalriTix ->
                updateViewState {
                    // True only when the current freebet mode is Freebet; each emission replaces
                    // the earlier value.
                    it.copy(displayWinningsExplanation = zalriTix.freebetMode == FreebetMode.Freebet)
                }
            }
            .addDisposable()
    }
    
    fun onAction(action: FreebetAction) {
        when (action) {
            FreebetAction.DismissRequested.INSTANCE,
            FreebetAction.UpButtonClicked.INSTANCE -> sendEffect(FreebetInfoDialogAction.Dismiss)
            // do nothing
            else -> {}
        }
    }

    interface ViewModelFactory : BaseViewModelFactory<FreebetInfoDialogViewModel>
}
