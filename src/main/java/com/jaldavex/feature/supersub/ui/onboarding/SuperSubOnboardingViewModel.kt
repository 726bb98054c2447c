/*
 * Holds the onboarding sheet's state. The duration from the SavedStateHandle picks one of two
 * description strings, which is formatted with that duration, and the state marks the sheet as
 * visible. The state is set at construction and again through refresh. onAction handles the
 * dismiss event by running the use case and then sending a Dismiss effect to the fragment.
 */
package com.jaldavex.feature.supersub.ui.onboarding

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.FragmentBaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import valriren.RefreshUseCase as ConsumeSuperSubOnboardingUseCase
import kotlinx.coroutines.launch
import state.StringResource
import strings.SuperSubStrings
import viewmodel.AssistedViewModelFactory

internal class SuperSubOnboardingViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted savedStateHandle: SavedStateHandle,
    private val consumeSuperSubOnboardingUseCase: ConsumeSuperSubOnboardingUseCase
) :
    FragmentBaseViewModel<SuperSubOnboardingViewState, SuperSubOnboardingAction>(
        appContext = appContext,
        initialViewState = SuperSubOnboardingViewState()
    ) {

    interface ViewModelFactory : AssistedViewModelFactory<SuperSubOnboardingViewModel>

    internal companion object {
        fun createArgs(duration: Int): Bundle {
            return bundleOf("superSubDuration" to duration)
        }
    }

    /**
     * The !! throws when the key is absent, so the handle must be seeded with createArgs or
     * arguments that carry the same key.
     */
    private val duration: Int = savedStateHandle["superSubDuration"]!!

    init {
        updateStateForDuration()
    }

    private fun updateStateForDuration() {
        updateViewState {
            // Only 90 selects the ninety-minute text; any other value, such as 45, falls to the
            // forty-five-minute text, and the duration itself is the format argument.
            val descriptionRes: Int = when (duration) {
                90 -> SuperSubStrings.sports_super_sub_ninety_minutes
                else -> SuperSubStrings.sports_super_sub_fourty_five_minutes
            }

            it.copy(
                displayBottomSheet = true,
                superSubDescription = StringResource.Singular(
                    id = descriptionRes,
                    formatArgs = listOf(duration)
                )
            )
        }
    }

    fun onAction(action: SuperSubOnboardingEvent) {
        when (action) {
            is SuperSubOnboardingEvent.OnDismiss -> {
                // The Dismiss effect waits for the use case's refresh to return, so the sheet
                // stays open until then.
                viewModelScope.launch {
                    consumeSuperSubOnboardingUseCase.refresh()
                    sendEffect(SuperSubOnboardingAction.Dismiss.INSTANCE)
                }
            }
        }
    }

    fun refresh() {
        updateStateForDuration()
    }
}
