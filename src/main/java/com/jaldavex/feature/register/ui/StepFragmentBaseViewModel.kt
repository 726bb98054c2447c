package com.jaldavex.feature.register.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.sdk.extension.isTrue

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
        // If bindViewModel has not run by start, the step counts as not current and
        // onNotCurrentStep is called.
        if (!isCurrentStep()) {
            onNotCurrentStep()
        }
    }

    // False while no register view model is bound or it has no pending destination.
    private fun isCurrentStep(): Boolean = (registerViewModel?.pendingDestinationId)?.let {
            getStepIndex() == it
        }
            .isTrue()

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
