/*
 * Runs login, logout and a test request on the injected dispatcher, turning credentials into
 * requests and responses into domain results through the mapper. Each login result fans out to
 * relays: validated info to a replaying state relay, failure info to an error subject, a
 * verification step to a pending relay, and the raw result to a login event relay. That event
 * relay also gets LoginReset on logout, on emitReset and when the session manager reports false.
 * Credentials of the last answered login are kept in memory for savePendingCredentials, and most
 * metric accessors delegate straight to LoginStorage.
 */
package com.jaldavex.feature.login.data.repository

import com.jaldavex.feature.login.data.api.LoginRemoteDataSource
import com.jaldavex.fingerprint.FingerprintOnboarding
import com.jaldavex.fingerprint.FingerprintPreferences
import com.jaldavex.sdk.extension.discard
import com.jaldavex.user.LoginCredentialsStore
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import login.mapper.LoginResponseMapper
import app.verify.VerificationStep
import app.auth.LoginFailedInfo
import app.auth.LoginReset
import app.auth.LoginResponse
import app.auth.LoginValidatedInfo
import app.auth.UserCredentials
import repository.LoginRepository
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.providers2.Clock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import app.login.LoginStorage

class LoginRepositoryImpl(
    private val defaultDispatcher: CoroutineContext,
    private val loginApiClient: LoginRemoteDataSource,
    private val fingerprintManager: FingerprintOnboarding,
    private val userManager: SessionManager,
    private val loginMetricsRepository: LoginStorage,
    private val userRepository: LoginCredentialsStore,
    private val loginMapper: LoginResponseMapper,
    private val fingerprintPreferences: FingerprintPreferences,
    private val systemWrapper: Clock
) : LoginRepository {

    /**
     * Assigned only in login, after the response has been mapped, so it holds the credentials of
     * the most recent attempt that got a result.
     */
    private var pendingCredentials: UserCredentials? = null

    // Public event streams
    private val refreshRelay = PublishRelay.create<Unit>()
    override fun getRefreshStream(): Observable<Unit> = refreshRelay

    /**
     * Typed Any because it carries both LoginResponse values and LoginReset; new subscribers get
     * the latest of either.
     */
    private val loginEventRelay = BehaviorRelay.create<Any>()
    override fun getLoginEvents(): Observable<Any> = loginEventRelay

    private val errorSubject = PublishSubject.create<LoginFailedInfo>()
    override fun getErrors(): Observable<LoginFailedInfo> = errorSubject

    /**
     * Fed only by successful results, so its value is null until the first success.
     */
    private val stateRelay = BehaviorRelay.create<LoginValidatedInfo?>()
    override fun getCurrentState(): LoginValidatedInfo? = stateRelay.value

    /**
     * Starts at VerificationStep.None so subscribers receive a step immediately.
     */
    private val pendingStateRelay = BehaviorRelay.createDefault<VerificationStep>(VerificationStep.None)
    override fun getPendingState(): Observable<VerificationStep> = pendingStateRelay

    init {
        // Only false emissions, read here as the session ending, become a reset event.
        userManager.observeSessionChanges()
            .filter { !it }
            .subscribe { loginEventRelay.accept(LoginReset) }
            .discard()

        // Any emission from the credentials store switches fingerprint preferences off.
        userRepository.getChangeRelay
            .subscribe { fingerprintPreferences.deactivate() }
            .discard()
    }

    override suspend fun login(credentials: UserCredentials, footprint: String): Result<Unit, Throwable> = withContext(defaultDispatcher) {
        // Exceptions from the mapper, the API call or the relay handling below come back as an Err
        // result instead of being thrown.
        runSuspendCatching<Unit> {
            // Map the credentials to a login request
            val request = loginMapper.toLoginRequest(credentials, footprint)

            // Call the login API
            val response = loginApiClient.login(request)

            // Map the response DTO to the domain login result
            val result = loginMapper.mapLoginResponse(response)

            pendingCredentials = credentials
            // Subscribers are notified before credentials are stored or counters reset.
            handleLoginResult(result)

            // Handle side effects for metrics and storage
            when (result) {
                is LoginResponse.LoginSuccessResult -> {
                    // The login name is always stored; the password only when the device qualifies
                    // for biometrics.
                    storeCredentials(credentials, fingerprintManager.isEligibleForBiometrics())
                    loginMetricsRepository.apply {
                        markNotFirstLogin(); resetFailedAttemptsCount(); resetSelfExcludedFailedAttemptsCount()
                    }
                }

                is LoginResponse.DigestRequiredResult -> {
                    // A digest-required result resets the counters like a success but stores no
                    // credentials.
                    loginMetricsRepository.apply {
                        markNotFirstLogin(); resetFailedAttemptsCount(); resetSelfExcludedFailedAttemptsCount()
                    }
                }

                else -> {}
            }
        }
    }

    override suspend fun logout(): Result<Unit, Throwable> = withContext(defaultDispatcher) {
        // The clear signal goes out before the network call, whatever its outcome.
        userManager.emitClear()
        runSuspendCatching {
            loginApiClient.logout()
        }.also {
            // Runs on success and failure alike, so local state is reset even if the server logout
            // fails.
            loginEventRelay.accept(LoginReset)
            userManager.clearSession()
        }
    }

    override fun updateFootprint(id: Long) {
        // Keep only the most recent stored timestamp, then add the current one
        val footprints = loginMetricsRepository.getDateLastLogin(id)?.toMutableSet() ?: mutableSetOf()
        // Example: stored {"100","250"} and now 300 gives {"250","300"}; with nothing stored only
        // the current time is saved. A non-numeric stored entry makes toLong throw here.
        val latestKey = footprints.maxByOrNull { it.toLong() }
        footprints.clear()
        latestKey?.let { footprints.add(it) }

        footprints.add(systemWrapper.now().toString())
        loginMetricsRepository.setDateLastLogin(id, footprints)
        loginMetricsRepository.setLoginCount(id, systemWrapper.now())
    }

    override fun startLoginMetrics() = loginMetricsRepository.incrementFailedAttemptsCount()
    override fun clearLoginMetrics() = loginMetricsRepository.incrementSelfExcludedFailedAttemptsCount()
    override fun isLoginMetricsActive() = loginMetricsRepository.isFirstLogin
    override fun getLoginMetricsValue() = loginMetricsRepository.selfExcludedFailedAttemptsCount
    override fun getLastLoginTime() = loginMetricsRepository.failedAttemptsCount
    override fun isLoggedIn() = loginMetricsRepository.isFirstLogin
    override fun getLoginExpiry() = loginMetricsRepository.selfExcludedFailedAttemptsCount
    override fun observeLogin(): Observable<LoginValidatedInfo> = stateRelay.map { it }
    override fun observeLoginState(): Observable<LoginFailedInfo> = errorSubject
    override fun emitRefresh() = refreshRelay.accept(Unit)
    override fun emitReset() = loginEventRelay.accept(LoginReset)
    override fun savePendingCredentials() {
        pendingCredentials?.let { storeCredentials(it, fingerprintManager.isEligibleForBiometrics()) }
    }

    /**
     * At most one of the three casts matches; the raw result is published to the event relay in
     * every case.
     */
    override fun handleLoginResult(login: LoginResponse) {
        (login as? LoginResponse.LoginSuccessResult)?.validatedInfo?.let { stateRelay.accept(it) }
        (login as? LoginResponse.LoginErrorResult)?.failedInfo?.let { errorSubject.onNext(it) }
        (login as? LoginResponse.DigestRequiredResult)?.verificationStep?.let { pendingStateRelay.accept(it) }

        loginEventRelay.accept(login)
    }

    override fun getUsername() = userRepository.login

    override fun getStoredCredentials(): UserCredentials? {
        val username = userRepository.login
        val password = userRepository.password

        // Only return credentials if both login and password are stored
        return if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
            UserCredentials(username, password)
        } else {
            null
        }
    }

    override suspend fun checkIcjeLogin(login: String): Result<Unit, Throwable> = withContext(defaultDispatcher) {
        // Failures of mapping or sending come back as an Err result.
        runSuspendCatching {
            val request = loginMapper.toIcjeTestRequest(login)
            loginApiClient.sendIcjeTest(request)
        }
    }

    override fun savePassword(password: String) = userRepository.setPassword(password)

    /**
     * savePassword controls only the password; the login is written unconditionally.
     */
    private fun storeCredentials(credentials: UserCredentials, savePassword: Boolean) {
        userRepository.setLogin(credentials.login)
        if (savePassword) {
            userRepository.setPassword(credentials.password)
        }
    }
}
