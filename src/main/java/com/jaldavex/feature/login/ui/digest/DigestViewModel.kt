/*
 * Drives the digest screen by mapping each VerificationStep from the observed digest stream into a
 * DigestViewState, showing and clearing modals, and turning user actions into one-shot effects or
 * signal emissions. digestState is collected eagerly from construction. onCreated starts the
 * view-state mapping and a login subscription that closes the screen, and onResumed adds a
 * restricted-access subscription registered for disposal on pause. The three signal flows carry no
 * data and are exposed to outside collectors such as DigestStateObserver, which listens to the
 * confirm signal. Every view-state change goes through updateViewState with copy, so each setter
 * changes only its own field.
 */
package com.jaldavex.feature.login.ui.digest

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.verify.DigestResult
import app.verify.VerificationStep
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler
import com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginUseCase
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.jaldavex.user.status.UserStatusHandler
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import visibility.Visibility
import resources.StringResources
import viewmodel.BaseViewModelFactory

/**
 * The initial view state is built from VerificationStep.None, the same value digestState starts
 * with, so the first collected step maps to an equivalent view state.
 */
class DigestViewModel @AssistedInject constructor(
    appContext: Context,
    observeDigestUseCase: ObserveDigestUseCase,
    private val restrictedPopupManager: UserStatusHandler,
    private val loggingInHandledUseCase: ObserveLoginUseCase,
    private val setDigestStateUseCase: DigestStateHandler,
    private val viewStateConverter: DigestViewStateMapper,
) : ActivityBaseViewModel<DigestViewState, DigestEffect>(
    appContext = appContext,
    initialViewState = viewStateConverter.toViewState(VerificationStep.None),
) {

    @AssistedFactory
    interface DigestViewModelIntent : BaseViewModelFactory<DigestViewModel>

    override fun onCreated() {
        super.onCreated()
        viewModelScope.launch {
            // Each step from digestState, starting with its current value, replaces the view state
            // with a freshly mapped one for as long as viewModelScope is active.
            digestState.collect { newState ->
                updateViewState {
                    viewStateConverter.toViewState(newState)
                }
            }
        }
        /**
         * Any login-handled event closes the screen, and the subscription is registered for
         * disposal on destroy.
         */
        loggingInHandledUseCase.execute()
            .subscribe {
                sendEffect(DigestEffect.Close.INSTANCE)
            }
            .addDestroyDisposable()
    }

    override fun onResumed() {
        super.onResumed()
        // Shows the restricted-access modal while the user status still has to be handled.
        restrictedPopupManager.statusStream
            .filter(UserStatusHandler.UserStatusState.ToHandle::class.java::isInstance)
            .subscribe {
                // Each ToHandle status replaces any modal already shown, and the modal's button
                // action comes back through handleAction as
                // DismissInformativeRestrictedAccessModal.
                showModal(
                    DigestModalViewState(
                        ModalViewStates.ModalViewState(
                            title = getString(StringResources.restrictedAccessTitle),
                            message = AnnotatedString(getString(StringResources.restrictedAccessMessage)),
                            upButton = ButtonUiModel.ModalButtonData(
                                text = getString(StringResources.restrictedAccessButton),
                            ),
                        ),
                        DigestAction.DismissInformativeRestrictedAccessModal.INSTANCE,
                    ),
                )
            }
            .addPauseDisposable()
    }

    fun handleAction(action: DigestAction) {
        when (action) {
            is DigestAction.ClickEasyPeasy -> viewModelScope.launch {
                confirmSignal.emit(Unit)
            }
            is DigestAction.Close -> close()
            is DigestAction.SubmitDigest -> viewModelScope.launch {
                retrySignal.emit(Unit)
            }
            is DigestDismiss -> clearModal()
            is DigestDismissAndClose -> {
                clearModal()
                close()
            }
            is DigestRetry -> viewModelScope.launch {
                dismissSignal.emit(Unit)
            }

            is DigestAction.DismissInformativeRestrictedAccessModal -> {
                clearModal()
                // The user status is marked as handled only after the modal has been removed from
                // the view state.
                restrictedPopupManager.setHandled()
            }
        }
    }

    fun openDetails() {
        sendEffect(DigestEffect.GoToTermsAndConditions.INSTANCE)
    }

    fun openHelp() {
        sendEffect(DigestEffect.GoToIdentityDocumentUpload.INSTANCE)
    }

    /**
     * Only the loading flag changes, and the enabled flag and the rest of the state are kept.
     */
    fun setButtonLoading(loading: Boolean) {
        updateViewState { currentState ->
            currentState.copy(
                submitButtonViewState = currentState.submitButtonViewState.copy(
                    loading = loading,
                ),
            )
        }
    }

    fun setButtonEnabled(enabled: Boolean) {
        updateViewState { currentState ->
            currentState.copy(
                submitButtonViewState = currentState.submitButtonViewState.copy(
                    enabled = enabled,
                ),
            )
        }
    }

    fun showModal(modalState: DigestModalViewState) {
        updateViewState { viewState ->
            viewState.copy(modalViewState = Visibility.Visible(modalState))
        }
    }

    fun clearModal() {
        updateViewState { viewState ->
            viewState.copy(modalViewState = Visibility.Gone)
        }
    }

    /**
     * Reports NotHandledResult to the digest state handler before asking the screen to close. Both
     * Close and DigestDismissAndClose take this path.
     */
    private fun close() {
        setDigestStateUseCase.handleDigestState(DigestResult.NotHandledResult.INSTANCE)
        sendEffect(DigestEffect.Close.INSTANCE)
    }

    /**
     * Collection starts immediately in viewModelScope, and the flow holds VerificationStep.None
     * until the use case emits. A step equal to the current one is not emitted again.
     */
    val digestState: StateFlow<VerificationStep> = observeDigestUseCase
        .observeDigest().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            VerificationStep.None
        )

    /**
     * With no replay or buffer, an emission made while nobody collects is dropped. Otherwise emit
     * waits until every collector has received it.
     */
    private val retrySignal = MutableSharedFlow<Unit>()
    val retrySignalFlow: SharedFlow<Unit> = retrySignal.asSharedFlow()

    private val confirmSignal = MutableSharedFlow<Unit>()
    val confirmSignalFlow: SharedFlow<Unit> = confirmSignal.asSharedFlow()

    private val dismissSignal = MutableSharedFlow<Unit>()
    val dismissSignalFlow: SharedFlow<Unit> = dismissSignal.asSharedFlow()

}
