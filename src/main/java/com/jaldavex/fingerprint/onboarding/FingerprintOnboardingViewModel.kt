/*
 * Holds the onboarding screen's view state and turns user actions into one-off effects for the
 * hosting fragment. init fills in the explanation text once from format resources. onLayoutChanged
 * shows the bottom sheet, and onAction hides it again before sending the matching effect.
 */
package com.jaldavex.fingerprint.onboarding

import android.content.Context
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.fingerprint.BetsSettingsManager
import viewmodel.BaseViewModelFactory

class FingerprintOnboardingViewModel(appContext: Context) :
    FragmentBaseViewModel<FingerprintOnboardingViewState, FingerprintOnboardingAction>(
        appContext = appContext,
        initialViewState = FingerprintOnboardingViewState(),
    ) {

    init {
        updateViewState {
            it.copy(
                explanationText =
                getStringFormatted(
                    BetsSettingsManager.explanationFormat,
                    getString(BetsSettingsManager.explanationArgument),
                    getString(BetsSettingsManager.explanationArgument)
                )
            )
        }
    }

    fun onAction(action: FingerprintAction) {
        // The sheet is hidden before the effect is sent, so it is already closed when the fragment
        // reacts and dismisses.
        updateViewState { it.copy(showBottomSheet = false) }

        when (action) {
            FingerprintAction.ConfirmAction -> sendEffect(FingerprintOnboardingAction.ConfirmAction.INSTANCE)
            FingerprintAction.DismissAction -> sendEffect(FingerprintOnboardingAction.SkipAction.INSTANCE)
        }
    }

    fun onLayoutChanged() {
        updateViewState { it.copy(showBottomSheet = true) }
    }

    interface ViewModelFactory : BaseViewModelFactory<FingerprintOnboardingViewModel>

    /**
     * The when in onAction is exhaustive only because this sealed set holds exactly these two
     * actions.
     */
    sealed interface FingerprintAction {
        object DismissAction : FingerprintAction
        object ConfirmAction : FingerprintAction
    }
}
