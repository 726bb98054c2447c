/*
 * Backs the IBAN step of the digest flow: it builds the masked IBAN input state, filters and
 * length-limits what the user types, and re-checks the IBAN once it reaches full length, enabling
 * the shared digest button only on a valid result. Country formats come from a bank-account stream
 * loaded in subscribeRegistration and feed the length limit in validateIban. The shared
 * DigestViewModel drives three collectors started in onStart: submit sends pendingIban with the
 * step id, retry reloads the formats, and easyPeasy fills in a sample IBAN outside production.
 */
package com.jaldavex.feature.login.ui.digest.iban

import state.Result as AccountsState
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.SimpleBaseViewModel
import com.jaldavex.feature.login.domain.usecase.digest.NonProductionCheck
import com.jaldavex.feature.login.domain.usecase.digest.RefreshDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestDismissAndClose
import com.jaldavex.feature.login.ui.digest.DigestException
import com.jaldavex.feature.login.ui.digest.DigestModalViewState
import com.jaldavex.feature.login.ui.digest.DigestRequestRunner
import com.jaldavex.feature.login.ui.digest.DigestRetry
import com.jaldavex.feature.login.ui.digest.DigestStateCollector
import com.jaldavex.feature.login.ui.digest.DigestStateObserver
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import feature.account.regulation.BankAccountCountry as BankAccount
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.iban.ui.IbanViewState
import com.jaldavex.iban.usecase.BankAccountIbanUseCase
import com.jaldavex.iban.usecase.GetIbanDefaultCountryCodeUseCase
import com.jaldavex.iban.usecase.IbanCountryResolver
import com.jaldavex.iban.usecase.IbanMaskUseCase
import com.jaldavex.iban.usecase.IbanValidity
import com.jaldavex.iban.usecase.SampleIbanUseCase
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.tactics.inputfields.InputFieldState
import com.jaldavex.tactics.inputfields.InputFieldStepStatus
import com.jaldavex.tactics.inputfields.ValidationMessage
import com.jaldavex.tactics.modals.ButtonStyle as ButtonModalStyle
import com.jaldavex.tactics.modals.ButtonUiModel
import com.jaldavex.tactics.modals.ModalViewStates
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.tortalin.TortaLin
import icons.R as InfinityIconsR
import kotlinx.collections.immutable.toImmutableList
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import logging.Logger
import strings.R as InfinityStringsR
import app.verify.IbanInfo
import app.verify.VerificationStep

/**
 * Created through DigestIbanPresenterFactory, so the DigestViewModel is passed in per screen,
 * while every other dependency comes from injection.
 */
class DigestIbanPresenter @AssistedInject constructor(
    context: Context,
    @Assisted private val digestViewModel: DigestViewModel,
    featureFlipManager: FeatureFlipManager,
    private val getIbanMaskUseCase: IbanMaskUseCase,
    private val digestAnalyticsManager: TortaLin,
    private val registerManager: RegisterInteractor,
    private val getEasyPeasyIbanUseCase: SampleIbanUseCase,
    private val getIbanDefaultCountryCodeUseCase: GetIbanDefaultCountryCodeUseCase,
    private val getIbanLengthUseCase: IbanCountryResolver,
    private val isDigestIbanEasyPeasyEnabledUseCase: NonProductionCheck,
    private val validateDigestIbanUseCase: RefreshDigestUseCase,
    private val validateIbanUseCase: BankAccountIbanUseCase,
) :
    SimpleBaseViewModel<DigestIbanViewState, IbanDigestAction>(
        context,
        DigestIbanViewState(),
    ) {

    /**
     * Read once at construction; the hint icon and the default end-decoration action below both
     * depend on it for the presenter's lifetime.
     */
    private val easyPeasyEnabled = featureFlipManager.firebaseOcr.isEnabled()

    private val ibanHintResId =
        if (easyPeasyEnabled) InfinityIconsR.drawable.ifyk_guest_validationcode
        else InfinityIconsR.drawable.cosr_addabetslip_modalheader
    /**
     * The action offered by the end icon while the field is empty: the camera when the flag is on,
     * otherwise Clear.
     */
    private val defaultAction =
        if (easyPeasyEnabled) DigestIbanAction.OpenCamera else DigestIbanAction.Clear

    /**
     * Last text accepted by validateIban, or the empty string after Clear; null only before any
     * input, which submit reports as an error.
     */
    private var pendingIban: String? = null
    /**
     * Stays empty until the accounts stream succeeds, so until then the length limit is resolved
     * against an empty list.
     */
    private var ibanFormats = emptyList<BankAccount>()

    private val errorList: List<ValidationMessage> by lazy {
        listOf(
            ValidationMessage(
                text = getString(InfinityStringsR.string.nbbk_validation_ibantolong15),
                style = InputFieldStepStatus.ERROR,
            )
        )
    }

    /**
     * Holds only the in-flight IBAN check and is cleared before each new check, so a result for an
     * older, shorter text cannot overwrite the state for the current one.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read once at construction; if the current step is not an IBAN step this stays null and every
     * submit fails.
     */
    private val digest: VerificationStep.Iban? =
        digestViewModel.digestState.value as? VerificationStep.Iban

    private val submitHandler = DigestRequestRunner(context, digestViewModel)
    private val retryHandler = DigestStateCollector(digestViewModel)
    private val easyPeasyHandler = DigestStateObserver(digestViewModel)

    @AssistedFactory
    interface DigestIbanPresenterFactory {
        fun create(digestViewModel: DigestViewModel): DigestIbanPresenter
    }

    override fun onStart() {
        super.onStart()

        // The mask's second value becomes the progressive placeholder, while the main placeholder
        // is the default country code.
        val (mask, placeholder) = getIbanMaskUseCase.buildMask()
        updateViewState {
            it.copy(
                ibanViewState = IbanViewState(
                    endDecoration = ibanHintResId,
                    mask = mask,
                    placeholder = getIbanDefaultCountryCodeUseCase.getCountryCode(),
                    progressivePlaceholder = placeholder
                )
            )
        }

        subscribeRegistration()
        // Each start launches the three collectors again and hands their jobs to addStopJob.
        viewModelScope.launch {
            submitHandler.runRequest(this@DigestIbanPresenter::submit)
        }.addStopJob()
        viewModelScope.launch {
            retryHandler.observeAndRun { retry() }
        }.addStopJob()
        viewModelScope.launch {
            easyPeasyHandler.observe { easyPeasy() }
        }.addStopJob()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    override fun onDestroying() {
        super.onDestroying()
        digestAnalyticsManager.trackOpenScreen("RegulationPage/Bank")
        updateViewState {
            it.copy(
                endDecorationAction = defaultAction,
            )
        }
    }

    /**
     * Strips surrounding whitespace and every space and uppercases, so " fr76 3000 " becomes
     * "FR763000" before the length check.
     */
    fun onIbanChanged(iban: String) {
        val ibanFiltered = iban.trim().replace(" ", "")
            .uppercase()
        validateIban(iban = ibanFiltered)
    }

    fun onAction(action: DigestIbanAction) {
        when (action) {
            is DigestIbanAction.TextChanged -> {
                // Unlike onIbanChanged, this path only uppercases; spaces stay and count toward
                // the length limit.
                val ibanFiltered = action.text.uppercase()
                validateIban(ibanFiltered)
            }

            is DigestIbanAction.Clear -> {
                // Set to the empty string rather than null, so a later submit sends an empty IBAN
                // instead of failing on null.
                pendingIban = ""
                updateViewState {
                    it.copy(
                        ibanViewState = it.ibanViewState.copy(
                            text = "",
                            endDecoration = ibanHintResId,
                        ),
                        endDecorationAction = defaultAction,
                    )
                }
                digestViewModel.setButtonEnabled(false)
            }

            is DigestIbanAction.OpenCamera -> {
                digestAnalyticsManager.reportIbanOcr()
                sendEffect(IbanDigestAction.OpenCameraForOcr.instance)
            }
        }
    }

    private fun subscribeRegistration() {
        // Loading is ignored, Failure opens a modal whose buttons carry DigestRetry and
        // DigestDismissAndClose, and Success replaces the stored formats; any other state changes
        // nothing.
        val disposable = registerManager.loadAccounts()
            .subscribe { state ->
                if (state is AccountsState.Loading) {
                    return@subscribe
                }
                if (state is AccountsState.Failure) {
                    digestViewModel.showModal(
                        DigestModalViewState(
                            basicModalViewState = ModalViewStates.ModalViewState(
                                title = getString(InfinityStringsR.string.nbbk_validation_technicalissue),
                                message = AnnotatedString(getString(InfinityStringsR.string.nbbk_validation_loadbankaccounterror)),
                                upButton = ButtonUiModel.ModalButtonData(
                                    text = getString(InfinityStringsR.string.cosr_fivecharacters_labelretry),
                                ),
                                downButtonStyle = ButtonModalStyle.Ghost(
                                    text = getString(InfinityStringsR.string.cosr_fivecharacters_abort),
                                ),
                            ),
                            positiveButtonAction = DigestRetry.INSTANCE,
                            negativeButtonAction = DigestDismissAndClose.INSTANCE
                        )
                    )
                } else if (state is AccountsState.Success) {
                    // The stream's success value is cast without checking, so a value of another
                    // type fails only when the list is used.
                    @Suppress("UNCHECKED_CAST")
                    ibanFormats = state.value as List<BankAccount>
                }
            }
        // Kept apart from the validation disposables, which are cleared on every input
        addLifecycleDisposable(disposable)
    }

    /**
     * Does nothing in production; otherwise the sample IBAN goes straight to validateIban,
     * skipping the trimming and uppercasing of user input.
     */
    private fun easyPeasy() {
        if (isDigestIbanEasyPeasyEnabledUseCase.isNonProduction()) {
            validateIban(getEasyPeasyIbanUseCase.getSampleIban())
        }
    }

    /**
     * Over-long input returns early without touching the view state, so the field keeps its
     * previous text and the extra characters are dropped; for example, with a limit of 27, a
     * 28-character entry is ignored.
     */
    private fun validateIban(iban: String) {
        val limitForIban = getIbanLengthUseCase.resolveIbanLength(ibanFormats, iban)
        if (iban.length > limitForIban) {
            return
        }

        disposables.clear()
        // The button is disabled for every accepted edit and only the asynchronous check below can
        // enable it again.
        pendingIban = iban
        updateViewState {
            it.copy(
                ibanViewState = it.ibanViewState.copy(
                    text = iban,
                    endDecoration = if (iban.isEmpty()) ibanHintResId
                    else InfinityIconsR.drawable.cosr_addabetslip_modalheader,
                ),
                endDecorationAction = if (iban.isEmpty()) defaultAction
                else DigestIbanAction.Clear,
            )
        }
        digestViewModel.setButtonEnabled(false)

        // Only a complete IBAN is checked
        if (iban.length == limitForIban) {
            validateIbanUseCase.checkIban(iban)
                .subscribe { state ->
                    val isValid = state == IbanValidity.Valid
                    // Only IbanValidity.Valid enables the button; every other result keeps it
                    // disabled.
                    digestViewModel.setButtonEnabled(isValid)
                    updateViewState {
                        it.copy(
                            ibanViewState = it.ibanViewState.copy(
                                state = getInputState(state),
                                validationMessages = getErrorList(state).toImmutableList()
                            )
                        )
                    }
                }.addTo(disposables)
        }
    }

    /**
     * Any result other than Valid marks the field as an error.
     */
    private fun getInputState(validity: IbanValidity): InputFieldState {
        return if (validity == IbanValidity.Valid) InputFieldState.DEFAULT else InputFieldState.ERROR
    }

    /**
     * Only Invalid adds the length message; other non-valid results show the error style with no
     * message.
     */
    private fun getErrorList(validity: IbanValidity): List<ValidationMessage> =
        if (validity == IbanValidity.Invalid) errorList else emptyList()

    /**
     * Starts a fresh accounts subscription, so a successful reload replaces ibanFormats for later
     * length checks.
     */
    private fun retry() {
        subscribeRegistration()
    }

    /**
     * Fails early when the step is missing, which is logged, or when no IBAN has been entered,
     * which is neither logged nor reported to analytics.
     */
    private suspend fun submit(): Result<Unit, DigestException> {
        val step = digest
        if (step == null) {
            val exception = DigestException(IllegalStateException("Digest is null"))
            Logger.tag("Digest").error(exception)
            return Err(exception)
        }

        val iban = pendingIban
        val validateResult = if (iban == null) {
            Err(IllegalStateException("Date to submit should not be null"))
        } else {
            // Success and failure are reported to analytics before the result is turned into a
            // DigestException.
            validateDigestIbanUseCase.execute(IbanInfo(step.id, iban)).also { result ->
                with(digestAnalyticsManager) {
                    if (result.isOk) reportIbanSuccess() else reportIbanError()
                }
            }
        }

        return if (validateResult.isOk) Ok(Unit)
        else Err(DigestException(validateResult.error))
    }
}
