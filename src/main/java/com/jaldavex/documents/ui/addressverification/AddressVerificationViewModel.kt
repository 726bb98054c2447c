/*
 * Drives the address verification screen: on start it shows the address kept in saved state or
 * fetches it, then renders it through the address converter. Confirming invalidates document
 * caches and reports the outcome in a bottom sheet, whose button events come back through
 * handleBottomSheetAction. Personal information lives in the SavedStateHandle, so showAddress
 * stores it before rendering and later starts skip the fetch. View state changes go through
 * updateViewState as copies of the previous state, while one-time navigation goes through
 * sendEffect.
 */
package com.jaldavex.documents.ui.addressverification

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.documents.ui.DocumentsUiEvent
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState
import analytics6.AnalyticsManager
import regulation3.ObservableFetcher
import address.DocumentsAddressConverter
import strings.DocumentsStrings
import viewmodel.AssistedViewModelFactory

class AddressVerificationViewModel(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    private val fetchPersonalInformationUseCase: ObservableFetcher,
    private val documentManager: DocumentManager,
    private val documentsAddressConverter: DocumentsAddressConverter,
) : ActivityBaseViewModel<AddressVerificationViewState, AddressVerificationEffect>(
    appContext = appContext,
    initialViewState = AddressVerificationViewState(isLoading = true),
    savedStateHandle = savedStateHandle,
) {

    /**
     * Runs on every resume, so the screen is tracked again each time the user returns to it.
     */
    override fun onResumed() {
        analyticsManager.trackScreen("MyAccount/Verification/Address")
    }

    /**
     * Saved information wins over a fetch; for example, when the handle already holds personal
     * information, showAddress runs directly and loadPersonalInformation is never called.
     */
    override fun onStarted() {
        getPersonalInformation()
            ?.let(::showAddress)
            ?: loadPersonalInformation()
    }

    fun getPersonalInformation(): PersonalInformation? =
        savedStateHandle.get(PERSONAL_INFORMATION_SAVE_INSTANCE_STATE_KEY)

    fun handleAction(action: AddressVerificationAction) {
        when (action) {
            AddressVerificationAction.BackClick -> sendEffect(AddressVerificationEffect.NavigateBack)
            // Falls back to an empty PersonalInformation when nothing is saved yet, for instance
            // while still loading or after a failed load.
            AddressVerificationAction.ModifyAddressClick -> sendEffect(
                AddressVerificationEffect.ModifyAddress(
                    personalInformation = getPersonalInformation() ?: PersonalInformation()
                )
            )
            AddressVerificationAction.ConfirmClick -> submitAddressDocument()
            // Clears the error flag before leaving the screen.
            AddressVerificationAction.ErrorDismiss -> {
                hideLoading()
                sendEffect(AddressVerificationEffect.NavigateBack)
            }
        }
    }

    /**
     * Maps bottom sheet events: the success sheet's confirm and hide events dismiss it, the error
     * sheet's retry button sends DocumentsUiEventDismiss, which hides the sheet and submits again,
     * and its cancel button or hiding sends DocumentsUiEventRetry, which only hides it.
     */
    fun handleBottomSheetAction(action: DocumentsUiEvent) {
        when (action) {
            DocumentsUiEvent.DocumentsUiEventConfirm.instance -> sendEffect(
                AddressVerificationEffect.DismissBottomSheet
            )
            DocumentsUiEvent.DocumentsUiEventDismiss.instance -> {
                hideBottomSheet()
                submitAddressDocument()
            }
            DocumentsUiEvent.DocumentsUiEventRetry.instance -> hideBottomSheet()
        }
    }

    /**
     * Storing null clears the saved entry, so the next onStarted fetches again.
     */
    fun setPersonalInformation(value: PersonalInformation?) {
        savedStateHandle[PERSONAL_INFORMATION_SAVE_INSTANCE_STATE_KEY] = value
    }

    /**
     * Saves first so the value survives recreation, then copies the converter's fields into the
     * state and switches from loading to content.
     */
    fun showAddress(userPersonalInformation: PersonalInformation) {
        setPersonalInformation(userPersonalInformation)
        val addressViewState = documentsAddressConverter.convert(userPersonalInformation)
        updateViewState {
            it.copy(
                isLoading = false,
                isContentDisplayed = true,
                username = addressViewState.username,
                addressStreet = addressViewState.addressStreet,
                isAdditionalStreetDisplayed = addressViewState.isAdditionalStreetDisplayed,
                addressAdditionalStreet = addressViewState.addressAdditionalStreet,
                addressTown = addressViewState.addressTown,
            )
        }
    }

    /**
     * Only the cache invalidation is run; a completion tracks the submission and shows the success
     * sheet, while any error shows the retry or cancel sheet.
     */
    private fun submitAddressDocument() {
        // The spinner is cleared again by showBottomSheet on either outcome.
        updateViewState { it.copy(isConfirmButtonLoading = true) }

        documentManager
            .invalidateCachesCompletable()
            .subscribe(
                {
                    analyticsManager.trackAddressDocumentSubmitted()
                    showBottomSheet(
                        iconStatus = BottomSheetOutcome.POSITIVE,
                        title = getString(DocumentsStrings.addressVerificationSuccessTitle),
                        subtitle = getString(DocumentsStrings.addressVerificationSuccessSubtitle),
                        subtitleDisplayed = true,
                        positiveButtonViewState = ButtonViewState(getString(DocumentsStrings.confirm)),
                        onPositiveButtonAction = DocumentsUiEvent.DocumentsUiEventConfirm.instance,
                        onBottomSheetHiddenAction = DocumentsUiEvent.DocumentsUiEventConfirm.instance
                    )
                },
                { error ->
                    showBottomSheet(
                        iconStatus = BottomSheetOutcome.NEGATIVE,
                        title = getString(DocumentsStrings.addressVerificationErrorTitle),
                        positiveButtonViewState = ButtonViewState(getString(DocumentsStrings.retry)),
                        negativeButtonViewState = ButtonViewState(getString(DocumentsStrings.cancel)),
                        onPositiveButtonAction = DocumentsUiEvent.DocumentsUiEventDismiss.instance,
                        onNegativeButtonAction = DocumentsUiEvent.DocumentsUiEventRetry.instance,
                        onBottomSheetHiddenAction = DocumentsUiEvent.DocumentsUiEventRetry.instance
                    )
                }
            )
            .addPauseDisposable()
    }

    /**
     * Each emission from the fetcher re-renders the address and overwrites the saved copy; a
     * failure switches to the error state.
     */
    private fun loadPersonalInformation() {
        fetchPersonalInformationUseCase
            .observe()
            .subscribe(::showAddress, { showError() })
            .addStopDisposable()
    }

    private fun hideLoading() {
        updateViewState { it.copy(isErrorDisplayed = false) }
    }

    /**
     * Keeps the rest of the sheet state so only its visibility changes.
     */
    private fun hideBottomSheet() {
        updateViewState {
            it.copy(
                bottomSheetViewState = it.bottomSheetViewState.copy(
                    isDisplayed = false
                )
            )
        }
    }

    /**
     * Defaults hide the subtitle and omit the negative button; the success sheet overrides the
     * subtitle, and the error sheet adds the negative button.
     */
    private fun showBottomSheet(
        iconStatus: BottomSheetOutcome,
        title: String,
        subtitleDisplayed: Boolean = false,
        subtitle: String = "",
        positiveButtonViewState: ButtonViewState,
        negativeButtonViewState: ButtonViewState? = null,
        onPositiveButtonAction: DocumentsUiEvent,
        onNegativeButtonAction: DocumentsUiEvent? = null,
        onBottomSheetHiddenAction: DocumentsUiEvent
    ) {
        // Resets the confirm button spinner in the same update that opens the sheet, so both
        // change together.
        updateViewState {
            it.copy(
                isConfirmButtonLoading = false,
                bottomSheetViewState = it
                    .bottomSheetViewState
                    .copy(
                        isDisplayed = true,
                        iconStatus = iconStatus,
                        title = title,
                        subtitleDisplayed = subtitleDisplayed,
                        subtitle = subtitle,
                        positiveButtonViewState = positiveButtonViewState,
                        negativeButtonViewState = negativeButtonViewState,
                        onPositiveButtonAction = onPositiveButtonAction,
                        onNegativeButtonAction = onNegativeButtonAction,
                        onBottomSheetHiddenAction = onBottomSheetHiddenAction
                    )
            )
        }
    }

    /**
     * Hides content and loading together so only the error view remains; ErrorDismiss later clears
     * the flag.
     */
    private fun showError() {
        updateViewState {
            it.copy(
                isLoading = false,
                isContentDisplayed = false,
                isErrorDisplayed = true
            )
        }
    }

    /**
     * Assisted factory type that the binder injects into the activity as its viewModelFactory.
     */
    interface Factory : AssistedViewModelFactory<AddressVerificationViewModel>

    /**
     * Key under which personal information is saved; getPersonalInformation and
     * setPersonalInformation must share it.
     */
    private companion object {
        const val PERSONAL_INFORMATION_SAVE_INSTANCE_STATE_KEY = "personalInformation"
    }

}
