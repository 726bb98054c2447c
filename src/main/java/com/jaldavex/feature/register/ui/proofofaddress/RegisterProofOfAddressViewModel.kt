/*
 * Drives the proof-of-address registration step. On creation it asks FetchRegisterTypeUseCase for
 * the address document status and pushes any already uploaded subtype into subTypeRelay. While the
 * step is resumed, relay values end loading and choose which of the two option tags is shown. An
 * option click navigates straight to an upload flow when the relay is empty. Otherwise it first
 * opens a replace-old-address modal, whose answer handleDialogAction resolves using the subtype
 * kept in selectedSubType. Skip and Next both leave the step through onNotCurrentStep.
 */
package com.jaldavex.feature.register.ui.proofofaddress

import android.content.Context
import com.jaldavex.documents.ui.identity.DocumentsIdentityTag
import com.jaldavex.feature.register.domain.usecase.FetchRegisterTypeUseCase
import com.jaldavex.feature.register.ui.RegisterDestinations
import com.jaldavex.feature.register.ui.RegisterStrings
import com.jaldavex.feature.register.ui.RegisterViewEffect
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagViewState
import analytics.RegisterAnalyticsManager
import viewmodel.BaseViewModelFactory
import registration.DocumentSubType
import registration.DocumentUploadStatus
import registration.PartnerOrder
import app.lifecycle.NavigationEvent

/**
 * Starts in a loading state, with the proof-of-address tag showing the step title until the first
 * relay value in onResumed replaces it.
 */
class RegisterProofOfAddressViewModel(
    private val appContext: Context,
    private val checkDocumentsUseCase: FetchRegisterTypeUseCase,
    private val registerAnalyticsManager: RegisterAnalyticsManager
) :
    StepFragmentBaseViewModel<RegisterProofOfAddressViewState, RegisterViewEffect>(
        appContext = appContext,
        initialViewState = RegisterProofOfAddressViewState(
            proofOfAddressTag = DocumentsIdentityTag.WithTag(
                TagViewState(
                    text = appContext.getString(RegisterStrings.proofOfAddressTitle),
                    specs = TagSpecs(
                        size = TagSize.LARGE
                    )
                )
            ),
            isLoading = true
        )
    ) {
    override fun getStepIndex(): Int = RegisterDestinations.PROOF_OF_ADDRESS
    private val navigationCommand: NavigationEvent = NavigationEvent.NavigateTo(
        ProofOfAddressDirections.toProofOfAddress()
    )

    /**
     * Holds the subtype of an already uploaded address document. It starts empty, so value stays
     * null until onCreated's check finds an Uploaded status, and a null value sends clicks
     * straight to navigation and shows Skip instead of Next.
     */
    private val subTypeRelay: com.jakewharton.rxrelay2.BehaviorRelay<DocumentSubType?> =
        com.jakewharton.rxrelay2.BehaviorRelay.create()
    /**
     * The option the user last tapped, kept apart from the relay: Replace in the modal goes where
     * this points, while the modal's title and message follow the relay's existing subtype.
     */
    private var selectedSubType: DocumentSubType? = null

    override fun onCreated() {
        super.onCreated()
        // Only a non-null address with Uploaded status feeds the relay; an empty result leaves it
        // empty, so updateSubmitEnabled then shows Skip.
        checkDocumentsUseCase.execute(PartnerOrder.ADDRESS)
            .doOnSuccess { user ->
                user.address?.let { status ->
                    when (status) {
                        is DocumentUploadStatus.Uploaded -> {
                            subTypeRelay.accept(status.subtype)
                        }

                        is DocumentUploadStatus.NotUploaded -> ensureNotNull()
                    }
                }
            }
            // Buttons are refreshed once the check ends, whether it succeeded or failed
            .doOnEvent { _, _ ->
                updateSubmitEnabled()
            }
            .subscribe({ }, { })
            .addDestroyDisposable()
    }

    override fun onResumed() {
        super.onResumed()

        registerAnalyticsManager.trackScreen("Registration/Choose/Proof")

        // Each resume subscribes anew, and a BehaviorRelay replays its current value to a new
        // subscriber, so a subtype found earlier is applied again at once. The first step runs on
        // every value to end loading and show Next. distinctUntilChanged then rebuilds the tags
        // only when the subtype changes: POA labels the proof-of-address tag and clears the mail
        // tag, MAIL_CODE does the reverse, and any other value clears both.
        subTypeRelay.doOnNext {
            updateViewState {
                it.copy(
                    isLoading = false,
                    isNextButtonVisible = true,
                    isSkipButtonVisible = false
                )
            }
        }
            .distinctUntilChanged()
            .doOnNext { documentSubType ->
                updateViewState { currentState ->
                    currentState.copy(
                        proofOfAddressTag = if (documentSubType == DocumentSubType.POA)
                            DocumentsIdentityTag.WithTag(
                                TagViewState(
                                    text = appContext.getString(RegisterStrings.proofOfAddressTagLabel),
                                    specs = TagSpecs(
                                        size = TagSize.LARGE
                                    )
                                )
                            ) else DocumentsIdentityTag.None,
                        mailVerificationTag = if (documentSubType == DocumentSubType.MAIL_CODE)
                            DocumentsIdentityTag.WithTag(
                                TagViewState(
                                    text = appContext.getString(RegisterStrings.mailVerificationTagLabel),
                                    specs = TagSpecs(
                                        size = TagSize.LARGE
                                    )
                                )
                            ) else DocumentsIdentityTag.None,
                        isNextButtonVisible = true,
                        isSkipButtonVisible = false
                    )
                }
            }
            .subscribe()
            .addPauseDisposable()
    }

    /**
     * Leaves the step by navigating to the toProofOfAddress direction; Skip and Next both end
     * here, and Skip first logs its analytics event.
     */
    override fun onNotCurrentStep() {
        sendEffect(
            RegisterViewEffect.Navigation(navigationCommand)
        )
    }

    fun handleViewAction(action: ProofOfAddressEvent) {
        when (action) {
            is ProofOfAddressEvent.SendPoaClicked -> {
                // Marks the options non-clickable; only updateSubmitEnabled and handleDialogAction
                // set isMediumClickable back to true.
                setClickable(false)
                selectedSubType = DocumentSubType.POA
                // An empty relay means nothing is uploaded yet, so the user goes straight to the
                // document type screen; otherwise they are asked first. Example: the relay holds
                // MAIL_CODE and the user taps this option, so the modal opens with the mail title
                // and the default resend label, and Replace later calls navigateToDocumentType.
                if (subTypeRelay.value == null) {
                    navigateToDocumentType()
                } else {
                    setUploadDisplayed(true)
                }
            }

            is ProofOfAddressEvent.MailboxClicked -> {
                setClickable(false)
                selectedSubType = DocumentSubType.MAIL_CODE
                if (subTypeRelay.value == null) {
                    navigateToPostal()
                } else {
                    setUploadDisplayed(true)
                }
            }

            is ProofOfAddressEvent.SkipButtonClicked -> {
                registerAnalyticsManager.onRegistrationPoaSkipped()
                onNotCurrentStep()
            }

            is ProofOfAddressEvent.NextButtonClicked -> {
                onNotCurrentStep()
            }
        }
    }

    fun handleDialogAction(action: ReplaceOldAddressEvent) {
        // Whichever button closed the modal, it is hidden and the options become clickable again.
        updateViewState {
            it.copy(
                isMediumClickable = true,
                modalViewState = it.modalViewState.copy(isDisplayed = false),
            )
        }
        when (action) {
            is ReplaceOldAddressEvent.CloseClicked -> {
                // Do nothing
            }

            is ReplaceOldAddressEvent.ReplaceOldAddressClicked -> {
                // selectedSubType was set by the option click that opened the modal; if it is
                // still null, nothing navigates.
                if (selectedSubType == DocumentSubType.POA) {
                    navigateToDocumentType()
                } else if (selectedSubType == DocumentSubType.MAIL_CODE) {
                    navigateToPostal()
                }
            }
        }
    }

    private fun setClickable(isClickable: Boolean) {
        updateViewState {
            it.copy(
                isMediumClickable = isClickable
            )
        }
    }

    private fun navigateToDocumentType() {
        sendEffect(
            RegisterViewEffect.Navigation(
                navigationViewEffect = NavigationEvent.NavigateTo(
                    ProofOfAddressDirections.toProofOfAddressOld()
                )
            )
        )
    }

    private fun navigateToPostal() {
        sendEffect(
            RegisterViewEffect.Navigation(
                navigationViewEffect = NavigationEvent.NavigateTo(
                    ProofOfAddressDirections.toProofOfAddressNew()
                )
            )
        )
    }

    /**
     * Next shows only when an uploaded subtype exists and Skip only when none does, so exactly one
     * of them is visible after the check.
     */
    private fun updateSubmitEnabled() {
        updateViewState {
            it.copy(
                isNextButtonVisible = subTypeRelay.value != null,
                isSkipButtonVisible = subTypeRelay.value == null,
                isLoading = false,
                isMediumClickable = true
            )
        }
    }

    /**
     * Title and message follow the existing upload in the relay and fall back to the POA texts
     * when it is null, while the resend label follows the option just tapped; analytics is logged
     * only when the modal is shown.
     */
    private fun setUploadDisplayed(isDisplayed: Boolean) {
        if (isDisplayed) {
            registerAnalyticsManager.onRegistrationModalDisplayed("reg_doc_address_upload")
        }
        val poa = subTypeRelay.value
        updateViewState {
            it.copy(
                modalViewState = it.modalViewState.copy(
                    titleResId = when (poa) {
                        DocumentSubType.POA -> RegisterStrings.poaTitle
                        DocumentSubType.MAIL_CODE -> RegisterStrings.mailTitle
                        else -> RegisterStrings.poaTitle
                    },
                    messageResId = when (poa) {
                        DocumentSubType.POA -> RegisterStrings.poaMessage
                        DocumentSubType.MAIL_CODE -> RegisterStrings.mailMessage
                        else -> RegisterStrings.poaMessage
                    },
                    resendBtnResId = if (selectedSubType == DocumentSubType.MAIL_CODE)
                        RegisterStrings.mailResendButton else RegisterStrings.defaultResendButton,
                    closeBtnResId = RegisterStrings.closeButton,
                    isDisplayed = isDisplayed
                )
            )
        }
    }

    /**
     * Creation contract implemented by RegisterProofOfAddressViewModelFactoryImpl and assigned to
     * the fragment by the injector.
     */
    interface ViewModelFactory : BaseViewModelFactory<RegisterProofOfAddressViewModel>
}
