package repository

import app.auth.LoginFailedInfo
import app.auth.LoginResponse
import app.auth.LoginValidatedInfo
import app.auth.UserCredentials
import app.verify.VerificationStep
import com.github.michaelbull.result.Result
import io.reactivex.Observable

/**
 * Logs the user in and out and publishes what comes of it: every result on the event stream,
 * errors, the validated state and the pending digest step; keeps the stored credentials and the
 * login metrics.
 */
interface LoginRepository {
    fun getRefreshStream(): Observable<Unit>
    fun getLoginEvents(): Observable<Any>
    fun getErrors(): Observable<LoginFailedInfo>
    fun getCurrentState(): LoginValidatedInfo?
    fun getPendingState(): Observable<VerificationStep>
    suspend fun login(credentials: UserCredentials, footprint: String): Result<Unit, Throwable>
    suspend fun logout(): Result<Unit, Throwable>
    fun updateFootprint(id: Long)
    fun startLoginMetrics()
    fun clearLoginMetrics()
    fun isLoginMetricsActive(): Boolean
    fun getLoginMetricsValue(): Long
    fun getLastLoginTime(): Long
    fun isLoggedIn(): Boolean
    fun getLoginExpiry(): Long
    fun observeLogin(): Observable<LoginValidatedInfo>
    fun observeLoginState(): Observable<LoginFailedInfo>
    fun emitRefresh()
    fun emitReset()
    fun savePendingCredentials()
    fun handleLoginResult(login: LoginResponse)
    fun getUsername(): String?
    fun getStoredCredentials(): UserCredentials?
    suspend fun checkIcjeLogin(login: String): Result<Unit, Throwable>
    fun savePassword(password: String)
}
