/*
 * Drives the exclusion end-of-flow bottom sheet. On creation it reads the exclusion type and
 * reactivation date from saved state, fills in the sheet's title and message, shows the sheet, and
 * then runs the logout use case. Each user action hides the sheet and emits either a Navigate or a
 * Finish effect for the activity to act on.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import exclusion.ExclusionType
import resources.StringIds
import state.StringResource
import app.exclusion.LogoutUseCase
import viewmodel.AssistedViewModelFactory

class ExclusionEndOfFlowViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted() private val savedStateHandle: SavedStateHandle,
    finishSelfExclusionFlowUseCase: LogoutUseCase
) : ActivityBaseViewModel<
    ExclusionEndOfFlowViewState,
    ExclusionEndOfFlowEffect
    >(
    appContext = appContext,
    initialViewState = ExclusionEndOfFlowViewState(),
    savedStateHandle = savedStateHandle
) {

    // Both arguments are required; a missing key makes the non-null assertion throw during
    // construction.
    private val exclusionType = savedStateHandle.get<ExclusionType>(EXCLUSION_TYPE)!!
    private val reactivationDate = savedStateHandle.get<String>(REACTIVATION_DATE)!!

    init {
        // The when over the enum is exhaustive, so a new ExclusionType fails to compile until it
        // is given a title and a message.
        val titleId = when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> StringIds.selfExclusionTitle
            ExclusionType.ACCOUNT_CLOSURE -> StringIds.accountClosureTitle
        }
        val messageId = when (exclusionType) {
            ExclusionType.SELF_EXCLUSION -> StringIds.selfExclusionMessage
            ExclusionType.ACCOUNT_CLOSURE -> StringIds.accountClosureMessage
        }
        updateViewState {
            it.copy(
                isBottomSheetDisplayed = true,
                bottomSheetTitle = StringResource.Singular(id = titleId),
                bottomSheetMessage = StringResource.Singular(id = messageId, listOf(reactivationDate))
            )
        }
        // Runs once per view model instance, after the sheet state is set, so it does not repeat
        // while the same instance survives configuration changes.
        finishSelfExclusionFlowUseCase.execute()
    }

    private fun setDisplayed(isDisplayed: Boolean) {
        updateViewState {
            it.copy(
                isBottomSheetDisplayed = isDisplayed
            )
        }
    }

    // Continue maps to Navigate, while Dismiss and Close both map to Finish. The sheet is hidden
    // before the effect is sent in every case.
    fun handleAction(action: ExclusionEndOfFlowAction) {
        when (action) {
            is ExclusionEndOfFlowAction.Continue -> {
                setDisplayed(isDisplayed = false)
                sendEffect(ExclusionEndOfFlowEffect.Navigate)
            }
            is ExclusionEndOfFlowAction.Dismiss,
            is ExclusionEndOfFlowAction.Close -> {
                setDisplayed(isDisplayed = false)
                sendEffect(ExclusionEndOfFlowEffect.Finish)
            }
        }
    }

    interface ViewModelFactory : AssistedViewModelFactory<ExclusionEndOfFlowViewModel>

    companion object {
        private const val EXCLUSION_TYPE = "exclusionType"
        private const val REACTIVATION_DATE = "reactivationDate"

        /**
         * These keys are the ones the init block reads back, reached through the activity's intent
         * extras.
         */
        fun buildArgs(
            exclusionType: ExclusionType,
            reactivationDate: String
        ): Map<String, Any?> {
            return mapOf(
                EXCLUSION_TYPE to exclusionType,
                REACTIVATION_DATE to reactivationDate
            )
        }
    }
}
