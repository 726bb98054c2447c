/*
 * Registers a new account by sending the collected steps, with the affiliate, partner and source
 * context, to the acquisition service. It then checks the returned user and publishes a logged-in
 * state. Next it replaces the stored login, turns off the fingerprint setting, records analytics
 * and marks registration as complete. State lives in a replay subject of size one, so a late
 * subscriber gets the newest RegisterAction, and any ended session pushes Reset into it. The
 * Single from register emits only once the session manager reports an active session.
 * registerParams, partnerData and sourceId are read when register is called, so set them first.
 */
package com.jaldavex.feature.register.domain

import acquisition.service.AcquisitionService
import analytics.RegisterAnalyticsManager
import com.jaldavex.acquisition.domain.PartnerData
import com.jaldavex.feature.register.domain.helpers.FirebaseTokenRegistrar
import com.jaldavex.feature.register.domain.model.RegisterError
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.iban.managers.BankAccountManager
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.helpers.LatestValueStore
import com.jaldavex.sdk.rx.Optional
import com.jaldavex.user.LoginCredentialsStore
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import errorreporting.ExceptionReporter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import app.mapper.UserMapper
import registerstatus.ErrorMessages
import session.RegisterCode
import regulation6.AppBuildConstants
import registration.Affiliate
import registration.LoggedInRegisteredUser
import registration.RegisterAction
import registration.RegisterSteps
import registration.RegisterUniverse

class RegisterInteractor(
    bankAccountManager: BankAccountManager,
    private val userManager: SessionManager,
    private val appBuildConstants: AppBuildConstants,
    private val registerRepository: AcquisitionService,
    private val userRepository: LoginCredentialsStore,
    private val exceptionLogger: ExceptionReporter,
    private val firebasePushHelper: FirebaseTokenRegistrar,
    private val fingerprintPreferences: FingerprintPreferences,
    private val registerAnalyticsManager: RegisterAnalyticsManager,
    private val userMapper: UserMapper,
) {

    /**
     * Only finishRegistration sets this, and nothing here clears it, so it stays true after a
     * Reset.
     */
    private var registrationComplete = false

    val isRegistrationComplete: Boolean
        get() = registrationComplete

    /**
     * These three are passed to submitPartnerDetails as they are, nulls included.
     */
    var registerParams: Affiliate? = null
    var partnerData: PartnerData? = null
    var sourceId: String? = null

    var referralCode: String? = null
    var voucherCode: String? = null

    /**
     * With size one, getState returns only the latest action, or null before anything has been
     * emitted.
     */
    private val stateSubject = ReplaySubject.createWithSize<RegisterAction<*>>(1)

    /**
     * Runs once at construction. Each false emission from the session stream, meaning no session,
     * replaces the state with Reset.
     */
    init {
        userManager.observeSessionChanges()
            .filter { !it }
            .subscribe { stateSubject.onNext(RegisterAction.Reset) }
            .discard()
    }

    fun getState() = stateSubject.value

    fun getStateObservable(): Observable<RegisterAction<*>> = stateSubject

    /**
     * Returns null when the latest action is Reset, when nothing has been emitted yet, or for any
     * other action type.
     */
    fun getCurrentState(): LoggedInRegisteredUser? = stateSubject.value as? LoggedInRegisteredUser

    fun resetState() {
        stateSubject.onNext(RegisterAction.Reset)
    }

    /**
     * The store is built on the first loadAccounts call, so supported countries are not requested
     * at construction.
     */
    private val lazyAccounts = lazy { LatestValueStore(bankAccountManager.getSupportedCountries()) { it } }
    private val accounts by lazyAccounts

    fun register(registerSteps: RegisterSteps, captchaToken: String?): Single<Optional<RegisterUniverse>> {
        return registerRepository.submitPartnerDetails(registerSteps, registerParams, partnerData, sourceId, captchaToken)
            .doOnSuccess { response ->
                checkUserStatus(response.user)

                stateSubject.onNext(
                    LoggedInRegisteredUser(
                        user = response.user,
                        authenticationTokens = response.authenticationTokens,
                        regulationToken = response.regulationToken,
                        siteCode = response.siteCode,
                        languageCode = response.languageCode,
                        countryCode = response.countryCode,
                    ),
                )

                // The old login is cleared first, so it is removed even when username is null and
                // setLogin is skipped.
                userRepository.clearLogin()
                fingerprintPreferences.deactivate()

                registerSteps.username?.let { userRepository.setLogin(it) }
                trackUser(response.user)
                finishRegistration()
            }
                .doOnError { e ->
                    reportError(e)
                    // The analytics label is the message for the RegisterError code, or "network"
                    // for any other throwable. The error is then rethrown as RegisterException
                    // carrying the mapped message id.
                    exceptionLogger.log(e)
                    throw RegisterException(mapErrorCode(e))
                }
                .flatMapObservable { response ->
                    userManager.observeSessionChanges()
                        .filter { it }
                        .map { response.registerUniverse?.let { Optional.Item(it) } ?: Optional.Empty }
                }
                .firstOrError()
    }

    private fun reportError(e: Throwable) {
        registerAnalyticsManager.trackRegisterError(if (e is RegisterError) ErrorMessages.messageFor(e.code) else "network")
    }

    private fun trackUser(user: User) {
        registerAnalyticsManager.trackUser(
            userMapper.toUserRecord(user)
        )
        registerAnalyticsManager.setUserId(
            user.userId.toString()
        )
    }

    private fun checkUserStatus(user: User) {
        if (user.registerCode != RegisterCode.OK) {
            throw RegisterError(user.registerCode)
        }
    }

    private fun finishRegistration() {
        this.registrationComplete = true
        registerRepository.clearPartnerCache()
    }

    /**
     * A RegisterError code is mapped to a message id, and any other throwable gets the default.
     */
    private fun mapErrorCode(e: Throwable): Int = when (e) {
        is RegisterError -> RegisterErrorMapper.mapToErrorMessage(e.code)
        else -> RegisterErrorMessages.defaultError
    }

    fun registerFirebaseToken() {
        firebasePushHelper.sendToken(appBuildConstants.firebaseSenderId)
    }

    /**
     * Each call triggers load() on the shared store and returns its stream.
     */
    fun loadAccounts() = accounts.apply { load() }.stream
}
