/*
 * Base view model for a multi-step registration flow that collects user input into an immutable
 * RegisterSteps state and drives a progress header from the destination being shown. Every setter
 * replaces state with a copy, and the getters read it back, so state is the single source shared
 * by the screens. On creation, and on every start, it waits up to two seconds for feature-flip
 * updates and then reads the document-upload flag. The first read restores saved state and a
 * pending destination, and later reads can send Next when the flag changed. Pausing saves the
 * state. handleBlackbox registers with the collected state and then emits a lobby.
 */
package com.jaldavex.feature.register.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.feature.register.domain.usecase.DocumentUploadUseCase
import com.jaldavex.feature.register.domain.usecase.RegisterUseCase
import com.jaldavex.feature.register.ui.progressheader.ProgressHeaderAction
import com.jaldavex.feature.register.ui.progressheader.ProgressHeaderViewState
import com.jaldavex.sdk.extension.normalizeWhitespace
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.message.AppMessageData
import com.jaldavex.sdk.navigation.LobbyType
import app.secure.RedactedValue
import app.message.transientmessage.TransientAppMessage
import acquisition.service.AcquisitionService
import app.registration2.RegistrationFixtureFactory
import app.regulation.RegulationConfig
import telrotra.TelroTraPolicy
import town.Town
import regulation6.AppEnvironment
import regulation6.TelroTra
import registration.DocumentSubType
import registration.DocumentUploadFile
import registration.PartnerOrder
import registration.Gender
import registration.PartnerAccountSync
import registration.WelcomeXpChoiceType
import registration.RegisterSteps
import registration.RegisterUniverse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply stepGroups and the two extensions that map between saved step titles and
 * destination IDs.
 */
abstract class RegisterBaseViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val featureFlipManager: FeatureFlipManager,
    private val registerManager: RegisterInteractor,
    environment: AppEnvironment,
    private val regulation: TelroTra,
    private val registerRegulationBehavior: TelroTraPolicy,
    private val referralRegulationBehavior: RegulationConfig,
    private val registerRepository: AcquisitionService,
    private val iovationObservable: Single<String>,
    private val easyPeasyHelper: RegistrationFixtureFactory,
    private val uploadDocumentsUseCase: DocumentUploadUseCase,
    private val requestMailCodeVerificationUseCase: RegisterUseCase,
    private val postLoginDestinationManager: EmailAction
) : ActivityBaseViewModel<ProgressHeaderViewState, RegisterEvent2>(
    appContext,
    ProgressHeaderViewState(),
    savedStateHandle
) {

    /**
     * Replaced wholesale by each setter, by the restore in resolvePendingStep and by
     * observeStateChanges; nothing merges these writes.
     */
    protected var state: RegisterSteps = RegisterSteps()

    /**
     * Cleared in onPaused.
     */
    private val disposables = CompositeDisposable()
    /**
     * previousStep is a snapshot of currentStep taken at pause, compared again in onResumed.
     */
    private var previousStep: Int = 0
    /**
     * One-based number of the step group holding the shown destination; it stays 0 until a
     * destination inside some group is selected.
     */
    private var currentStep: Int = 0
    /**
     * Back-enabled destinations used when stepDestinationIds is not overridden.
     */
    private val defaultStepDestinationIds = listOf(
        RegisterDestinations.firstBackEnabledDestination,
        RegisterDestinations.secondBackEnabledDestination,
        RegisterDestinations.thirdBackEnabledDestination
    )
    /**
     * Latest save job, kept so that a newer save can cancel it and only one save runs at a time.
     */
    private var pendingJob: Job? = null

    /**
     * Consulted only for destinations outside every step group, to decide whether the back button
     * shows.
     */
    protected open val stepDestinationIds: List<Int>
        get() = defaultStepDestinationIds

    /**
     * Each inner list holds the destination IDs of one progress step; the outer size is the total
     * step count used as the progress denominator.
     */
    protected abstract val stepGroups: List<List<Int>>

    private var currentDestinationId: Int? = null
    private val skippableDestinationIds = listOf(RegisterDestinations.skippableDestination)

    /**
     * Set after a restore; selectDestination clears it once that destination is reached.
     */
    var pendingDestinationId: Int? = null
    /**
     * True for every environment other than PROD.
     */
    val isTestEnvironment = environment != AppEnvironment.PROD
    var isDismissed: Boolean = false
    /**
     * Completes when updates finishes, or after FEATURE_FLIP_TIMEOUT seconds; onErrorComplete
     * turns the timeout or any error into completion, so the andThen steps chained after it still
     * run.
     */
    private val featureFlipObservable = featureFlipManager.updates
        .ignoreElement()
        .timeout(FEATURE_FLIP_TIMEOUT, TimeUnit.SECONDS)
        .onErrorComplete()

    init {
        updateViewState {
            it.copy(
                leftButtonLabelResId = RegisterStrings.progressHeaderLeftButtonLabel,
                rightButtonLabelResId = RegisterStrings.progressHeaderRightButtonLabel
            )
        }
        // One-shot read at creation: only the first flag value is taken, and it is used to restore
        // saved progress.
        featureFlipObservable
            .andThen(featureFlipManager.registerDocUploadFrontEnabled.observe())
            .firstOrError()
            .subscribe { isEnabled ->
                viewModelScope.launch {
                    // Launched in a coroutine because the restore suspends; a null result leaves
                    // pendingDestinationId unchanged.
                    resolvePendingStep(isEnabled)?.let { pendingDestinationId = it }
                }
            }
            .also { it.addDisposable() }
    }

    private fun countSteps(): Int = stepGroups.size

    /**
     * Check whether the feature flip status differs from the one stored in the registration state
     */
    private fun isFeatureFlipChanged(isFFEnabled: Boolean): Boolean {
        // False while no value is stored, so the first value ever applied never counts as a
        // change; stored true with current false gives true.
        return state.docUploadFFEnabled != null && !isFFEnabled.equals(state.docUploadFFEnabled ?: false)
    }

    /**
     * Restores the saved registration state and maps its saved step title to a destination ID.
     * Returns null when the feature flip status has changed since the state was saved.
     */
    private suspend fun resolvePendingStep(isFFEnabled: Boolean): Int? {
        // Without a response nothing is restored and the current state is kept.
        val response = registerRepository.refreshPartnerData() ?: return null
        // State is overwritten before the flag check, so restored data is kept even when the
        // destination is then dropped.
        state = response.registerSteps

        if (isFeatureFlipChanged(isFFEnabled)) {
            return null
        }

        // The saved title goes through the subclass mapping; an unknown title can still yield
        // null.
        val stepTitle = response.stepDestination ?: return null
        return stepTitle.findStepIndexForTitle()
    }

    /** Saves the current registration state and step unless registration is complete,
     * cancelling a save that is still running.
     */
    private fun submitPendingRegistration() {
        // No save happens once registration is complete.
        if (!registerManager.isRegistrationComplete) {
            pendingJob?.cancel()
            pendingJob = viewModelScope.launch {
                // The destination ID is turned into its title by the subclass, so a restore can
                // map it back through findStepIndexForTitle.
                registerRepository.syncPartnerAccount(
                    PartnerAccountSync(state, currentDestinationId?.getStepTitle())
                )
            }
        }
    }

    /**
     * Returns false for the ID in skippableDestinationIds and true for any other ID, null
     * included.
     */
    fun isDestinationSkippable(destinationId: Int?): Boolean =
        !skippableDestinationIds.contains(destinationId)

    /**
     * Always stores the new value; only a change from a stored non-null value also sends Next.
     */
    private fun applyFeatureFlip(isFFEnabled: Boolean) {
        if (isFeatureFlipChanged(isFFEnabled)) {
            state = state.copy(docUploadFFEnabled = isFFEnabled)
            sendEffect(RegisterEvent2.Next)
        } else {
            state = state.copy(docUploadFFEnabled = isFFEnabled)
        }
    }

    /**
     * maps a saved step title onto the corresponding destination ID
     */
    protected abstract fun String?.findStepIndexForTitle(): Int?
    protected abstract fun Int?.getStepTitle(): String?


    fun selectDestination(destinationId: Int) {
        // Remembered so that submitPendingRegistration can save which destination was shown.
        currentDestinationId = destinationId

        // Index of the first group containing the ID, or -1; with groups [[a],[b,c],[d]],
        // selecting c gives 1.
        val index = stepGroups
            .mapIndexedNotNull { i, group -> if (group.contains(destinationId)) i else null }
            .firstOrNull() ?: -1

        // A destination outside every group leaves currentStep as it was, so the progress keeps
        // the earlier step.
        if (index > -1) {
            currentStep = index + 1
        }

        pendingDestinationId?.takeIf { it == currentDestinationId }?.also {
            pendingDestinationId = null
        }

        updateViewState {
            // Continuing the example, currentStep 2 over 3 groups gives about 0.67.
            val progress = (currentStep.toFloat()) / (countSteps())
            // Outside any group the header is hidden apart from an optional back button. The first
            // group shows only the left and right buttons. Later groups show back and close.
            when (index) {
                -1 -> {
                    it.copy(
                        displayLeftButton = false,
                        displayRightButton = false,
                        displayBackButton = stepDestinationIds.contains(destinationId),
                        displayCloseButton = false,
                        displayProgress = false,
                        progress = progress
                    )
                }

                0 -> {
                    it.copy(
                        displayLeftButton = true,
                        displayRightButton = true,
                        displayBackButton = false,
                        displayCloseButton = false,
                        displayProgress = true,
                        progress = progress
                    )
                }

                else -> {
                    it.copy(
                        displayLeftButton = false,
                        displayRightButton = false,
                        displayBackButton = true,
                        displayCloseButton = true,
                        displayProgress = true,
                        progress = progress
                    )
                }
            }
        }
    }

    fun handleProgressAction(action: ProgressHeaderAction) {
        when (action) {
            is ProgressHeaderAction.ProgressStepOne -> {
                sendEffect(RegisterEvent2.Back)
            }

            is ProgressHeaderAction.ProgressStepThree -> {
                sendEffect(RegisterEvent2.Retry)
            }

            is ProgressHeaderAction.ProgressStepTwo,
            is ProgressHeaderAction.ProgressStepFour -> {
                // From the second step on, a confirmation popup comes first; with currentStep 0 or
                // 1, Submit is sent at once.
                if (currentStep > 1) {
                    val message = AppMessageData(
                        title = getString(RegisterStrings.confirmationPopupTitle),
                        message = getString(RegisterStrings.confirmationPopupMessage),
                        positiveBtnText = getString(RegisterStrings.confirmationPopupPositiveButton),
                        negativeBtnText = getString(RegisterStrings.confirmationPopupNegativeButton),
                    )
                    sendEffect(
                        RegisterEvent2.DisplayPopup(
                            TransientAppMessage(message, {
                                // Submit is sent only through the callback handed to
                                // TransientAppMessage.
                                sendEffect(RegisterEvent2.Submit)
                            })
                        )
                    )
                } else {
                    sendEffect(RegisterEvent2.Submit)
                }
            }
        }
    }

    fun observeStateChanges(): Completable {
        // Replaces state with whatever registerUser emits, then completes.
        return easyPeasyHelper.registerUser(regulation).doOnSuccess { state = it }.ignoreElement()
    }

    fun handleBlackbox(): Completable {
        // Waits for the string from iovationObservable and only then registers with the current
        // state.
        return iovationObservable.flatMapCompletable { iovBlackbox ->
            registerManager.register(
                state,
                iovBlackbox
            ).doOnSuccess {
                // The casino product choice is checked before the result, so it wins; if neither
                // matches, no lobby is emitted.
                if (productType == WelcomeXpChoiceType.CASINO) {
                    postLoginDestinationManager.emit(LobbyType.CASINO_LOBBY)
                } else if (it.getOrNull() == RegisterUniverse.POKER) {
                    postLoginDestinationManager.emit(LobbyType.POKER_LOBBY)
                }
            }.ignoreElement()
        }
    }

    override fun onPaused() {
        super.onPaused()
        // Snapshot taken before saving, so onResumed can tell whether the step moved while paused.
        previousStep = currentStep
        disposables.clear()
        submitPendingRegistration()
    }

    override fun onResumed() {
        super.onResumed()
        // The progress is pushed again only when the step differs from the one recorded at pause.
        if (previousStep != currentStep) {
            updateViewState { it.copy(progress = (currentStep.toFloat()) / (countSteps())) }
        }
    }

    fun requestMailCodeVerification() {
        // Fire-and-forget: the outcome is ignored, and the subscription is kept only for disposal.
        requestMailCodeVerificationUseCase
            .execute()
            .subscribe()
            .also { it.addDisposable() }
    }

    override fun onStarted() {
        super.onStarted()
        // Unlike the one-shot read at creation, every value the flag emits after the wait goes to
        // applyFeatureFlip.
        featureFlipObservable
            .andThen(featureFlipManager.registerDocUploadFrontEnabled.observe())
            .subscribe { applyFeatureFlip(it) }
            .also { it.addStopDisposable() }
        // Called after the subscription above is set up.
        featureFlipManager.fetchUpdates()
    }

    fun setAdditionalAddress(additionalAddress: String?) {
        state = state.copy(additionalAddress = additionalAddress)
    }

    fun setStreetAddress(streetAddress: String?) {
        state = state.copy(address = streetAddress)
    }

    fun setBirthdate(birthdate: String?) {
        state = state.copy(birthdate = birthdate)
    }

    fun setTermsAccepted(termsAccepted: Boolean?) {
        state = state.copy(conditions = termsAccepted)
    }

    fun setEmailAddress(emailAddress: String?) {
        // Stored wrapped in RedactedValue; emailAddress unwraps it through value.
        state = state.copy(email = RedactedValue(emailAddress))
    }

    fun setSelectedItems(selectedItems: List<String?>) {
        // Null entries are dropped, and the rest are joined with single spaces into firstName;
        // ["Ann", null, "Lee"] gives "Ann Lee".
        state = state.copy(firstNamesList = selectedItems.filterNotNull())
        setSummary(selectedItems.filterNotNull().joinToString(" ") { it.normalizeWhitespace() })
    }

    fun setSummary(summary: String?) {
        // Overwrites firstName directly; calling it after setSelectedItems changes the joined name
        // but leaves firstNamesList as it was.
        state = state.copy(firstName = summary)
    }

    fun setGender(gender: Gender?) {
        state = state.copy(gender = gender)
    }

    fun setSurname(surname: String?) {
        state = state.copy(lastname = surname)
    }

    fun setOptIn(isOptIn: Boolean?) {
        state = state.copy(newsletter = isOptIn)
    }

    fun setChosenPassword(chosenPassword: String?) {
        // Wrapped the same way as the email; chosenPassword reads value.
        state = state.copy(password = RedactedValue(chosenPassword))
    }

    fun setPhone(phone: String?) {
        state = state.copy(phoneNumber = phone)
    }

    fun setPromoCode(promoCode: String?) {
        state = state.copy(promotionalCode = promoCode)
    }

    fun setReferralCode(referralCode: String?) {
        state = state.copy(referral = referralCode)
    }

    fun setTown(town: Town?) {
        // Post code follows the town and is cleared when the town is null.
        state = state.copy(town = town, postCode = town?.postalCode)
    }

    fun setUsername(username: String?) {
        state = state.copy(username = username)
    }

    fun uploadDocuments(
        documentType: PartnerOrder,
        documentSubType: DocumentSubType,
        files: List<DocumentUploadFile>,
        documentIdentificationNumber: String?,
        trackingScreenName: String
    ) {
        // Fire-and-forget, like requestMailCodeVerification.
        uploadDocumentsUseCase
            .uploadDocuments(documentType, documentSubType, files, documentIdentificationNumber, trackingScreenName)
            .subscribe()
            .also { it.addDisposable() }
    }

    fun loadInitialStep() {
        viewModelScope.launch {
            // Launched without keeping the job; any result is discarded here.
            registerRepository.loadPartnerConfig()
        }
    }

    /**
     * Mirrors isNotCommercial from the injected policy.
     */
    val isRegistrationRegulated: Boolean
        get() = registerRegulationBehavior.isNotCommercial()

    val surname: String?
        get() = state.lastname

    val isNewsletterSubscribed: Boolean?
        get() = state.newsletter

    val chosenPassword: String?
        get() = state.password.value

    val joinedFirstNames: String?
        get() = state.firstName

    /**
     * Falls back to the voucher code when no promo code is set.
     */
    val promoCodeOrVoucher: String?
        get() = state.promotionalCode ?: registerManager.voucherCode

    /**
     * Falls back to the referral code only when none is set and isFeatureFlipEnabled is true;
     * otherwise null.
     */
    val referralCodeOrDefault: String?
        get() = state.referral ?: registerManager.referralCode.takeIf { isFeatureFlipEnabled }

    val phoneNumber: String?
        get() = state.phoneNumber

    val town: Town?
        get() = state.town

    val username: String?
        get() = state.username

    val productType: WelcomeXpChoiceType?
        get() = state.welcomeXpChoice

    val addressLine: String?
        get() = state.additionalAddress

    val streetAddress: String?
        get() = state.address

    val birthdate: String?
        get() = state.birthdate

    val emailAddress: String?
        get() = state.email.value

    val firstNames: List<String>
        get() = state.firstNamesList

    val gender: Gender?
        get() = state.gender

    val isTermsAccepted: Boolean?
        get() = state.conditions

    // The register answer's regulation token, for the limits form the outro opens.
    val regulationToken: String?
        get() = registerManager.getCurrentState()?.regulationToken

    /**
     * Both the strict-mode check and the referral flag must hold; referralCodeOrDefault relies on
     * this.
     */
    val isFeatureFlipEnabled: Boolean
        get() = referralRegulationBehavior.isStrictMode() && featureFlipManager.referralFrontEnabled.isEnabled()

    companion object {
        // Seconds to wait for feature-flip updates before the flag is read anyway.
        private const val FEATURE_FLIP_TIMEOUT = 2L
    }
}
