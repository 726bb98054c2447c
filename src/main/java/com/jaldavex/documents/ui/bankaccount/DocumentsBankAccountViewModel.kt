/*
 * Drives the bank account screen: it shows a saved IBAN locked when one exists, or else an
 * editable IBAN field that is validated as the user types and can then be submitted. The init
 * block configures the field mask and visibility flags, then either opens the form at once or
 * first queries the saved account. onIbanChanged is the single path for text input; it uses the
 * supported-country list from observeBankAccounts to resolve the expected length. onSubmit sends
 * the held IBAN when the user is restricted or no saved account has loaded, then moves to the bank
 * document upload sheet or to a confirmation bottom sheet. Every screen change goes through
 * updateViewState copies of DocumentsBankAccountViewState.
 */
package com.jaldavex.documents.ui.bankaccount

import analytics6.AnalyticsManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import feature.account.regulation.BankAccountCountry
import feature.account.regulation.SyncResult
import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.domain.DocumentUploadType
import com.jaldavex.documents.manager.DocumentUploadManager
import androidx.compose.ui.text.AnnotatedString
import com.jaldavex.documents.ui.DocumentsBottomSheetViewState
import com.jaldavex.documents.ui.DocumentsUiEvent
import com.jaldavex.documents.ui.PictureFlowBaseViewModel
import com.jaldavex.iban.managers.BankAccountManager
import com.jaldavex.iban.usecase.BankAccountIbanUseCase
import com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase
import com.jaldavex.iban.usecase.IbanCountryResolver
import com.jaldavex.iban.usecase.IbanMaskUseCase
import com.jaldavex.iban.usecase.IbanStatusUseCase
import com.jaldavex.iban.usecase.IbanValidity
import com.jaldavex.iban.usecase.SampleIbanUseCase
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.extension.doNothing
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.tactics.bottomsheet.BottomSheetOutcome
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.user.status.UserStatusMonitor
import app.documents2.RegulationDocumentTypes
import regulation6.AppEnvironment
import icons.IconIds
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import strings.StringIds
import uu.UserRegulationBehavior
import viewmodel.AssistedViewModelFactory

/**
 * ViewModel for handling bank account details screen
 */
@Suppress("TooManyFunctions", "LongParameterList")
class DocumentsBankAccountViewModel(
    appContext: Context,
    appEnvironment: AppEnvironment,
    userRegulationBehavior: UserRegulationBehavior,
    featureFlipManager: FeatureFlipManager,
    private val savedStateHandle: SavedStateHandle,
    private val documentsRegulationBehavior: RegulationDocumentTypes,
    private val userStatusManager: UserStatusMonitor,
    private val bankAccountManager: BankAccountManager,
    private val analyticsManager: AnalyticsManager,
    private val getIbanLengthUseCase: IbanCountryResolver,
    private val validateIbanUseCase: BankAccountIbanUseCase,
    private val addBankAccountUseCase: IbanStatusUseCase,
    private val getIbanMaskUseCase: IbanMaskUseCase,
    private val getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
    private val getEasyPeasyIbanUseCase: SampleIbanUseCase,
    cameraManager: DocumentUploadManager
) : PictureFlowBaseViewModel<DocumentsBankAccountViewState>(
    appContext,
    DocumentsBankAccountViewState(),
    savedStateHandle,
    analyticsManager,
    cameraManager
) {

    /**
     * Read once at construction. It decides whether the empty or editable field shows the default
     * hint icon and carries an end-decoration event, or shows neither.
     */
    private val isIbanFeatureEnabled: Boolean = featureFlipManager
        .firebaseOcr.isEnabled()

    /**
     * Any environment other than PROD shows the sample IBAN button and lets ScanCardClicked
     * prefill the field.
     */
    private val isNonProdEnvironment: Boolean = appEnvironment != AppEnvironment.PROD

    /**
     * Holds only the in-flight validation from onIbanChanged. It is cleared on every accepted
     * change, so a late result for older text cannot overwrite newer state. It is disposed in
     * onCleared, while other subscriptions go through addDisposable.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts true and turns false once a saved account loads or an add request returns a result.
     * Together with isRestricted it decides whether onSubmit sends the IBAN and whether the
     * warning and how-to section are shown.
     */
    private var isRequestPending: Boolean = true
    /**
     * Set only when the text reaches the full resolved length and null otherwise, so onSubmit
     * sends nothing for partial or cleared input.
     */
    private var currentIban: String? = null
    /**
     * Empty until getSupportedCountries emits, and passed to resolveIbanLength on every change.
     */
    private var knownIbans: List<BankAccountCountry> = listOf()
    /**
     * Built on the first invalid result and then reused, so each invalid state shares one message
     * list.
     */
    private val errorStateLazy by lazy {
        persistentListOf(
            ValidationMessage(getString(StringIds.invalidIbanError), InputFieldStepStatus.ERROR)
        )
    }

    init {
        // Runs before any loading state, so the mask, country code and placeholder are in place
        // whatever branch follows.
        updateView()
        observeBankAccounts()
        // A restricted user whose IBAN is not read-only gets the editable form straight away,
        // without a saved-account query, and isRequestPending stays true.
        when {
            userStatusManager.isRestricted &&
                !userRegulationBehavior.isIbanReadOnly() -> enableIbanFields()

            else -> {
                // Otherwise a spinner shows until the saved-account query answers.
                updateViewState { it.copy(isLoading = true) }
                addDisposable(
                    bankAccountManager.getBankAccounts()
                        .subscribe(
                            { bankAccount ->
                                isRequestPending = false
                                // On success the request is no longer pending and the saved IBAN
                                // is shown locked, so a later submit takes the non-sending path.
                                showSavedIban(bankAccount.iban)
                            },
                            {
                                // On failure the form opens editable with isRequestPending still
                                // true, so submit will send whatever IBAN is entered.
                                enableIbanFields()
                            }
                        )
                )
            }
        }
    }

    fun handleAction(action: BankAccountEvent) {
        when (action) {

            BankAccountEvent.ContinueClicked -> {
                // Feeding an empty string reuses the empty-input branch, which clears the text,
                // the held IBAN and any pending validation.
                onIbanChanged("")
            }

            // Close and Back only emit one-shot effect instances as mapped here, with no state
            // change.
            BankAccountEvent.CloseClicked -> {
                sendEffect(BankAccountRetryAction.instance)
            }

            BankAccountEvent.BackClicked -> {
                sendEffect(BankAccountSubmitAction.instance)
            }

            BankAccountEvent.SubmitClicked -> {
                onSubmit()
            }

            is BankAccountEvent.HowToFindRibCardClicked -> {
                setExpanded(action.isExpanded)
            }

            BankAccountEvent.ScanCardClicked -> {
                prefillSampleIban()
            }

            is BankAccountEvent.IbanValueChanged -> {
                // Typed input is uppercased with Locale.ROOT so letters map the same on any device
                // locale, for example "fr76" becomes "FR76".
                onIbanChanged(action.iban.uppercase(Locale.ROOT))
            }
        }
    }

    /**
     * Public entry that skips the uppercasing applied to IbanValueChanged.
     */
    fun onIbanEntered(iban: String) {
        onIbanChanged(iban)
    }

    private fun prefillSampleIban() {
        // In PROD this is a no-op even if the event arrives.
        if (isNonProdEnvironment) {
            onIbanChanged(getEasyPeasyIbanUseCase.getSampleIban())
        }
    }

    /**
     * The icon is shown only when the feature flag is on; otherwise the field has no end icon.
     */
    private fun getIbanHintRes() = if (isIbanFeatureEnabled) {
        IconIds.defaultIbanIcon
    } else {
        null
    }

    /**
     * The event stored for an end-decoration tap while the field is empty or freshly enabled:
     * CloseClicked when the flag is on, null otherwise.
     */
    private fun getDefaultIbanLayout() = if (isIbanFeatureEnabled) {
        BankAccountEvent.CloseClicked
    } else {
        null
    }

    /**
     * Valid yields an empty list, and Invalid yields the single shared error message.
     */
    private fun validationResultToError(result: IbanValidity): ImmutableList<ValidationMessage> = when (result) {
        IbanValidity.Valid -> persistentListOf()
        IbanValidity.Invalid -> errorState
    }

    private fun validationResultToFieldState(result: IbanValidity): InputFieldState = when (result) {
        IbanValidity.Valid -> InputFieldState.DEFAULT
        IbanValidity.Invalid -> InputFieldState.ERROR
    }

    /**
     * Exposes the lazily built list under a plain name for validationResultToError.
     */
    private val errorState
        get(): ImmutableList<ValidationMessage> = errorStateLazy

    private fun observeBankAccounts() {
        addDisposable(
            bankAccountManager.getSupportedCountries()
                .subscribe {
                    knownIbans = it
                }
        )
    }

    private fun updateView() {
        // The mask and placeholder come from one builder call so they stay consistent with each
        // other.
        val maskAndPlaceholder = getIbanMaskUseCase.buildMask()
        updateViewState {
            it.copy(
                ibanViewState = it.ibanViewState.copy(
                    mask = maskAndPlaceholder.mask,
                    countryCode = getIbanDefaultCountryCodeUseCase.getCountryCode(),
                    placeholder = maskAndPlaceholder.placeholder
                ),
                isSubtitleVisible = documentsRegulationBehavior.isSubtitleRequired(),
                isHeaderVisible = documentsRegulationBehavior.isHeaderRequired(),
                isDescriptionVisible = documentsRegulationBehavior.isDescriptionRequired(),
                isEasyPeasyButtonDisplayed = isNonProdEnvironment,
                actionSheetViewState = presenter.getActionSheet()
            )
        }
    }

    /**
     * Example: if resolveIbanLength returns 27, then 28 characters are ignored, 0 resets the
     * field, 10 show the editing state with the send button off, and exactly 27 start validation.
     */
    private fun onIbanChanged(newIban: String) {
        val ibanLength = getIbanLengthUseCase.resolveIbanLength(knownIbans, newIban)
        when {
            // Longer input changes nothing at all, so the state, currentIban and any pending
            // validation stay as they were and the extra character is dropped.
            newIban.length > ibanLength -> {
                // Input longer than the IBAN length is ignored
            }
            newIban.isEmpty() -> {
                currentIban = null
                // Cancels a validation still running for earlier full-length text.
                disposables.clear()
                updateViewState {
                    it.copy(
                        ibanViewState = it.ibanViewState.copy(
                            endDecoration = getIbanHintRes(),
                            state = InputFieldState.DEFAULT,
                            text = "",
                            validationMessages = persistentListOf(),
                        ),
                        onBankAccountEndDecorationClickAction = getDefaultIbanLayout(),
                        isSendIbanButtonEnabled = false,
                    )
                }
            }
            // Partial input keeps the typed text but clears errors and disables sending until the
            // full length is reached.
            newIban.length < ibanLength -> {
                currentIban = null
                disposables.clear()
                updateViewState {
                    it.copy(
                        ibanViewState = it.ibanViewState.copy(
                            endDecoration = IconIds.editingIbanIcon,
                            state = InputFieldState.DEFAULT,
                            text = newIban,
                            validationMessages = persistentListOf(),
                        ),
                        onBankAccountEndDecorationClickAction = BankAccountEvent.ContinueClicked,
                        isSendIbanButtonEnabled = false,
                    )
                }
            }
            else -> {
                // Stored before the result arrives, but sending stays disabled unless the result
                // is Valid.
                currentIban = newIban
                disposables.clear()
                // Subscribed into disposables, so the next accepted change cancels it.
                validateIbanUseCase.checkIban(newIban)
                    .subscribe { result ->
                        updateViewState {
                            it.copy(
                                ibanViewState = it.ibanViewState.copy(
                                    endDecoration = IconIds.editingIbanIcon,
                                    state = validationResultToFieldState(result),
                                    text = newIban,
                                    validationMessages = validationResultToError(result),
                                ),
                                onBankAccountEndDecorationClickAction = BankAccountEvent.ContinueClicked,
                                isSendIbanButtonEnabled = result == IbanValidity.Valid,
                            )
                        }
                    }
                    .addTo(disposables)
            }
        }
    }

    /**
     * Used after a refused or failed add. It keeps the typed text and re-enables the field, the
     * send button and the sample button so the user can retry.
     */
    private fun clearIbanInput() {
        updateViewState {
            it.copy(
                ibanViewState = it.ibanViewState.copy(
                    endDecoration = IconIds.editingIbanIcon,
                    state = InputFieldState.DEFAULT,
                ),
                onBankAccountEndDecorationClickAction = BankAccountEvent.ContinueClicked,
                isSendIbanButtonEnabled = true,
                isSendIbanButtonLoading = false,
                isEasyPeasyButtonEnabled = true,
            )
        }
    }

    private fun onSubmit() {
        // Sending happens when the user is restricted or no saved account is known; otherwise an
        // IBAN already exists and the flow moves on directly.
        if (userStatusManager.isRestricted || isRequestPending) {
            // The field is locked and the button shows loading before the request starts, so a
            // second tap cannot edit the IBAN mid-request.
            updateViewState {
                it.copy(
                    ibanViewState = it.ibanViewState.copy(
                        endDecoration = IconIds.lockedIbanIcon,
                        state = InputFieldState.DISABLED,
                    ),
                    onBankAccountEndDecorationClickAction = null,
                    isSendIbanButtonLoading = true,
                    isEasyPeasyButtonEnabled = false,
                )
            }
            // With no complete IBAN held, only the locked state above is applied.
            currentIban?.let { ibanValue ->
                addDisposable(
                    addBankAccountUseCase.checkIban(ibanValue)
                        .subscribe(
                            { result ->
                                analyticsManager.trackIbanAdded()
                                // Any returned result ends the pending state, so a later submit
                                // goes down the non-sending path.
                                isRequestPending = false
                                when (result) {
                                    // Both success results are handled the same way.
                                    SyncResult.SUCCESS,
                                    SyncResult.SUCCESS_AFTER_FORCE_SYNC,
                                    -> {
                                        showLoadingDone()
                                        // A verified French or Portuguese regulation continues to
                                        // the document upload; any other regulation gets the
                                        // saved-IBAN bottom sheet.
                                        if (documentsRegulationBehavior.isFrenchOrPortugueseVerified()) {
                                            startBankDocumentUpload()
                                        } else {
                                            showUploadErrorSheetState()
                                        }
                                    }
                                    // A refusal returns the form to an editable state; results
                                    // other than those listed leave the locked loading state
                                    // unchanged.
                                    SyncResult.ERROR_NOT_ALLOWED -> {
                                        clearIbanInput()
                                    }
                                    else -> {}
                                }
                            },
                            {
                                // A failed request is tracked, and the field is unlocked for retry
                                // while isRequestPending stays true.
                                analyticsManager.trackIbanAddFailed()
                                clearIbanInput()
                            }
                        )
                )
            }
        } else {
            // A saved IBAN exists here, so nothing is sent and only the next step is chosen.
            if (documentsRegulationBehavior.isFrenchOrPortugueseVerified()) {
                startBankDocumentUpload()
            } else {
                sendEffect(BankAccountSkipAction.instance)
            }
        }
    }

    private fun startBankDocumentUpload() {
        // The upload type is saved before the sheet is shown, so the sheet opens with the bank
        // document type already set.
        presenter.saveUploadType(
            value = DocumentUploadType(
                DocumentType.BANK,
                getString(StringIds.bankDocumentDescription)
            )
        )
        // Calls the override below, which toggles only the action sheet's visibility.
        setDisplayed(true)
    }

    private fun showUploadErrorSheetState() {
        // Disabling the send button prevents a resubmit while the confirmation sheet is up.
        updateViewState {
            it.copy(
                isSendIbanButtonEnabled = false,
                bottomSheetViewState = DocumentsBottomSheetViewState(
                    isDisplayed = true,
                    iconStatus = BottomSheetOutcome.POSITIVE,
                    title = getString(StringIds.ibanSavedTitle),
                    subtitleDisplayed = true,
                    subtitle = getString(StringIds.ibanSavedMessage),
                    positiveButtonViewState = ButtonViewState(
                        text = AnnotatedString(getString(StringIds.ibanSavedButton))
                    ),
                    onPositiveButtonAction = DocumentsUiEvent.DocumentsUiEventConfirm.instance,
                    onBottomSheetHiddenAction = DocumentsUiEvent.DocumentsUiEventConfirm.instance
                )
            )
        }
    }

    /**
     * Only Confirm causes an effect; Retry and Dismiss are explicitly ignored.
     */
    fun handleSheetAction(action: DocumentsUiEvent) {
        when (action) {
            DocumentsUiEvent.DocumentsUiEventConfirm.instance -> {
                sendEffect(BankAccountSkipAction.instance)
            }
            DocumentsUiEvent.DocumentsUiEventRetry.instance,
            DocumentsUiEvent.DocumentsUiEventDismiss.instance -> {
                doNothing()
            }
        }
    }

    override fun setDisplayed(isDisplayed: Boolean) {
        updateViewState {
            // Changes only the display flag of the existing action sheet state, keeping the rest
            // built by updateView.
            it.copy(
                actionSheetViewState = it.actionSheetViewState.copy(isDisplayed)
            )
        }
    }

    private fun setExpanded(isExpanded: Boolean) {
        updateViewState {
            it.copy(
                isHowToFindRibCardExpanded = isExpanded,
                howToFindRibCardIcon = if (isExpanded) {
                    IconIds.expandedIcon
                } else {
                    IconIds.collapsedIcon
                }
            )
        }
    }

    private fun enableIbanFields() {
        // Used when no saved IBAN is shown. The warning and how-to section appear only while
        // restricted or pending, and the how-to section also requires
        // isFrenchOrPortugueseRequired.
        updateViewState {
            it.copy(
                isLoading = false,
                isIbanFormDisplayed = true,
                ibanViewState = it.ibanViewState.copy(
                    endDecoration = getIbanHintRes()
                ),
                isIbanWarningMessageVisible = userStatusManager.isRestricted || isRequestPending,
                onBankAccountEndDecorationClickAction = getDefaultIbanLayout(),
                isHowToFindRibSectionVisible = documentsRegulationBehavior.isFrenchOrPortugueseRequired() &&
                    (userStatusManager.isRestricted || isRequestPending),
                isEasyPeasyButtonEnabled = true
            )
        }
    }

    private fun showLoadingDone() {
        // After a successful add it hides the warning and the how-to section and stops the button
        // spinner; the field itself stays locked.
        updateViewState {
            it.copy(
                isIbanWarningMessageVisible = false,
                onBankAccountEndDecorationClickAction = null,
                isHowToFindRibSectionVisible = false,
                isSendIbanButtonLoading = false
            )
        }
    }

    private fun showSavedIban(iban: String) {
        // The saved IBAN is shown disabled with a lock icon. Sending stays enabled only under
        // verified French or Portuguese regulation, where submit then opens the upload.
        updateViewState {
            it.copy(
                isLoading = false,
                isIbanFormDisplayed = true,
                ibanViewState = it.ibanViewState.copy(
                    endDecoration = IconIds.lockedIbanIcon,
                    state = InputFieldState.DISABLED,
                    text = iban
                ),
                isIbanWarningMessageVisible = false,
                onBankAccountEndDecorationClickAction = null,
                isHowToFindRibSectionVisible = false,
                isSendIbanButtonEnabled = documentsRegulationBehavior.isFrenchOrPortugueseVerified()
            )
        }
    }

    override fun onCleared() {
        // Drops the in-flight validation before the base class cleanup runs.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Factory type that the assisted injection setup uses to create this ViewModel.
     */
    interface ViewModelFactory : AssistedViewModelFactory<DocumentsBankAccountViewModel>
}
