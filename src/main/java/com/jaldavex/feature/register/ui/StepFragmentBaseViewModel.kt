package com.jaldavex.feature.register.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel

/**
 * Register step whose index is compared with the bound RegisterViewModel's pending destination.
 */
abstract class StepFragmentBaseViewModel<VS : Any, VE : Any>(
    appContext: Context,
    initialViewState: VS,
    savedStateHandle: SavedStateHandle? = null,
) : FragmentBaseViewModel<VS, VE>(appContext, initialViewState, savedStateHandle),
    RegisterViewModelBinder {

    protected abstract fun getStepIndex(): Int

    protected abstract fun onNotCurrentStep()

    private var registerViewModel: RegisterViewModel? = null

    override fun onStarted() {
        super.onStarted()
        // A step that is not the pending one calls onNotCurrentStep.
        if (!isCurrentStep()) {
            onNotCurrentStep()
        }
    }

    // True while no step is pending (a fresh flow, or the restored step reached: selectDestination
    // clears it first); a step before the pending one moves on.
    private fun isCurrentStep(): Boolean = (registerViewModel?.pendingDestinationId)?.let {
            getStepIndex() == it
        } ?: true

    protected fun getRegisterViewModel(): RegisterViewModel? = registerViewModel

    override fun bindViewModel(activityViewModel: RegisterViewModel) {
        registerViewModel = activityViewModel
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the activity view model reference so this cleared model no longer holds it.
        registerViewModel = null
    }
}
