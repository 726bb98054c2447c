/*
 * Drives the second proof-of-address page. It shows a loading state first and fills the address
 * from personal information. That information comes from the SavedStateHandle when present, or
 * else from a one-off subscription to the fetcher. Loaded data is written back into the handle, so
 * a later onStarted reuses it instead of fetching again. UI events from onAction become one-shot
 * effects or changes to the action sheet.
 */
package com.jaldavex.documents.ui.proofaddress.page2

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.DocumentUploadType
import com.jaldavex.documents.manager.DocumentUploadManager
import com.jaldavex.documents.ui.PictureFlowBaseViewModel
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import address.DocumentsAddressConverter
import analytics6.AnalyticsManager
import regulation3.ObservableFetcher
import strings.StringResourceIds
import viewmodel.AssistedViewModelFactory

class ProofAddressPage2ViewModel constructor(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    private val fetchPersonalInformationUseCase: ObservableFetcher,
    private val documentsAddressConverter: DocumentsAddressConverter,
    cameraManager: DocumentUploadManager,
) : PictureFlowBaseViewModel<ProofAddressPage2ViewState>(
    appContext, ProofAddressPage2ViewState(), savedStateHandle, analyticsManager, cameraManager
) {

    interface ViewModelFactory : AssistedViewModelFactory<ProofAddressPage2ViewModel>

    /**
     * Starts in loading with the action sheet the presenter provides. Only the sheet's visibility
     * changes after that, through setDisplayed.
     */
    init {
        updateViewState {
            it.copy(isLoading = true, actionSheetViewState = presenter.getActionSheet())
        }
    }

    /**
     * The success path goes through onPersonalInformationLoaded, which also saves the data. The
     * subscription is passed to addStopDisposable.
     */
    private fun fetchPersonalInformation() {

        fetchPersonalInformationUseCase
            .observe()
            .subscribe(
                {
                    onPersonalInformationLoaded(it)
                },
                {
                    showError()
                }
            )
            .let(::addStopDisposable)
    }

    /**
     * Clears both loading and content, so the error state is the only one visible.
     */
    private fun showError() {
        updateViewState {
            it.copy(
                isLoading = false, isContentDisplayed = false, isError = true
            )
        }
    }

    override fun onCreated() {
        super.onCreated()

        analyticsManager.trackOpenScreen("MyAccount/Select/Address")
    }

    /**
     * Runs on every start. When nothing is saved, each start opens a new fetch subscription.
     */
    override fun onStarted() {
        val personalInformation = getPersonalInformation()
        if (personalInformation != null) {
            onPersonalInformationLoaded(personalInformation)
        } else {
            fetchPersonalInformation()
        }
    }

    override fun setDisplayed(isDisplayed: Boolean) {
        updateViewState { viewState ->
            viewState.copy(
                actionSheetViewState = viewState.actionSheetViewState.copy(
                    isDisplayed = isDisplayed
                )
            )
        }
    }

    fun getPersonalInformation() =
        savedStateHandle.get<PersonalInformation>(KEY_PERSONAL_INFORMATION)

    /**
     * Submit first clears isError and then navigates back, while Back only navigates. Retry opens
     * address editing and falls back to a default PersonalInformation when nothing is saved.
     */
    fun onAction(action: ProofAddressPage2Event) {
        when (action) {
            ProofAddressPage2Event.BackEvent.INSTANCE -> sendEffect(ProofAddressPage2BackAction.INSTANCE)
            ProofAddressPage2Event.SubmitEvent.INSTANCE -> {
                resetAddressState()
                sendEffect(ProofAddressPage2BackAction.INSTANCE)
            }
            ProofAddressPage2Event.DismissEvent.INSTANCE -> {
                // The upload type is saved before the sheet is shown, so the document type and its
                // localized name are already set when the sheet opens.
                presenter.saveUploadType(
                    value = DocumentUploadType(
                        DocumentType.ADDRESS,
                        getString(StringResourceIds.proofAddressDocumentName),
                    ),
                )
                setDisplayed(true)
            }

            ProofAddressPage2Event.RetryEvent.INSTANCE -> sendEffect(
                ProofAddressPage2EditAddressAction(getPersonalInformation() ?: PersonalInformation())
            )
        }
    }

    private fun resetAddressState() {
        updateViewState {
            it.copy(
                isError = false
            )
        }
    }

    /**
     * The converter turns raw personal information into display fields, which are copied into the
     * state together with the content-visible flags.
     */
    fun onPersonalInformationLoaded(userPersonalInformation: PersonalInformation) {
        savePersonalInformation(userPersonalInformation)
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

    fun savePersonalInformation(value: PersonalInformation) {
        savedStateHandle[KEY_PERSONAL_INFORMATION] = value
    }

    companion object {
        const val KEY_PERSONAL_INFORMATION = "personalInformation"

        /**
         * Uses the same key that getPersonalInformation reads. A null entry makes that lookup
         * return null, which leads onStarted to fetch.
         */
        fun buildSavedStateArgs(personalInformation: PersonalInformation?) = mapOf(
            KEY_PERSONAL_INFORMATION to personalInformation
        )
    }
}
