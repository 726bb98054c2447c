/*
 * Sends verification digests to a remote source and turns each login response into a
 * DigestValidationResult, while exposing two state flows. Each send method maps its input to a DTO
 * where needed and calls the matching endpoint. It then passes the response to handleLoginResponse
 * inside runDigestCatching, so any failure other than cancellation reaches the caller as Err
 * rather than as an exception, including a rejected login. handleLoginResponse reports the outcome
 * to LoginRepository and updates digestState or loginState. The init block also feeds session
 * changes and the repository's pending state into those flows.
 */
package com.jaldavex.feature.login.data.repository

import com.jaldavex.feature.login.data.api.DigestRemoteDataSource
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import com.jaldavex.sdk.extension.discard
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.verify.BirthdateInfo
import app.verify.DigestRequest
import app.verify.DigestResult
import digest.DigestValidationResult
import app.verify.IbanInfo
import app.verify.IdentityDocumentInfo
import app.verify.LimitsInfo
import app.verify.VerificationStep
import app.auth.LoginFailureReason
import app.auth.LoginResponse
import repository.DigestRepository
import repository.LoginRepository
import login.mapper.DigestRequestMapper
import login.mapper.LoginResponseMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException
import javax.inject.Inject

class DigestRepositoryImpl @Inject constructor(
    private val digestsApiClient: DigestRemoteDataSource,
    private val digestsMapper: DigestRequestMapper,
    private val loginMapper: LoginResponseMapper,
    private val loginRepository: LoginRepository,
    userManager: SessionManager
) : DigestRepository {
    /**
     * Starts at NoDigestResult and becomes HandledResult after a successful login. It goes back to
     * NoDigestResult on any session change, and outside callers can also set it through
     * setDigestState.
     */
    private val mutableDigestState = MutableStateFlow<DigestResult>(DigestResult.NoDigestResult.INSTANCE)
    override val digestState: StateFlow<DigestResult> = mutableDigestState.asStateFlow()

    /**
     * Holds the step the user must complete next, fed both from LoginRepository's pending state
     * and from any DigestRequiredResult response.
     */
    private val mutableLoginState = MutableStateFlow<VerificationStep>(VerificationStep.None)
    override val loginState: StateFlow<VerificationStep> = mutableLoginState.asStateFlow()

    init {
        // Any session change clears the digest result. Because a StateFlow ignores a value equal
        // to the current one, a reset while already at NoDigestResult emits nothing to collectors.
        userManager.observeSessionChanges()
            .subscribe { setDigestState(DigestResult.NoDigestResult.INSTANCE) }
            .discard()

        // Mirrors LoginRepository's pending step into loginState, so that stream and digest
        // responses can both overwrite the current step.
        loginRepository.getPendingState()
            .subscribe { setLoginState(it) }
            .discard()
    }

    override suspend fun requestDigest(digestRequest: DigestRequest): Result<DigestValidationResult, Throwable> = runDigestCatching {
        // Only digestRequest.id is sent; no other field of the request reaches the API.
        digestsApiClient.fetchDigestDocuments(digestRequest.id).let { handleLoginResponse(it) }
    }

    override suspend fun sendCredentialsDigest(identityDocumentInfo: IdentityDocumentInfo): Result<DigestValidationResult, Throwable> = runDigestCatching {
        // The identity document is sent as it is, with no mapper step, unlike the limits, IBAN and
        // birthdate digests.
        digestsApiClient.submitIdentityDocumentDigest(
            identityDocumentInfo.id,
            identityDocumentInfo
        ).let { handleLoginResponse(it) }
    }

    override suspend fun sendLimitsDigest(limitsInfo: LimitsInfo): Result<DigestValidationResult, Throwable> = runDigestCatching {
        val digest = digestsMapper.toLimitsDto(limitsInfo)

        digestsApiClient.submitLimitsDigest(limitsInfo.id, digest).let { handleLoginResponse(it) }
    }

    override suspend fun sendIbanDigest(ibanInfo: IbanInfo): Result<DigestValidationResult, Throwable> = runDigestCatching {
        val digest = digestsMapper.toIbanDto(ibanInfo)

        digestsApiClient.submitIbanDigest(ibanInfo.id, digest).let { handleLoginResponse(it) }
    }

    override suspend fun sendBirthdateDigest(birthdateInfo: BirthdateInfo): Result<DigestValidationResult, Throwable> = runDigestCatching {
        val digest = digestsMapper.toBirthdateDto(birthdateInfo)

        digestsApiClient.submitBirthdateDigest(birthdateInfo.id, digest).let { handleLoginResponse(it) }
    }

    /**
     * Public so callers can set or reset the digest result directly; the init reset and successful
     * logins use it too.
     */
    override fun setDigestState(digestState: DigestResult) {
        mutableDigestState.value = digestState
    }

    private fun setLoginState(verificationStep: VerificationStep) {
        mutableLoginState.value = verificationStep
    }

    // Wraps any failure in Err, but lets coroutine cancellation propagate
    private inline fun <V> runDigestCatching(block: () -> V): Result<V, Throwable> {
        // Because the function is inline, suspend calls in block run in the caller's coroutine.
        // Anything they throw, including the exception raised by handleLoginResponse, becomes Err
        // here.
        val result: Result<V, Throwable> = try {
            Ok(block())
        } catch (e: Throwable) {
            Err(e)
        }
        // Rethrowing cancellation lets the coroutine stop, instead of handing a cancelled call
        // back as an ordinary Err.
        if (result.isErr && result.error is CancellationException) {
            throw result.error
        }
        return result
    }

    private fun handleLoginResponse(response: LoginResponseDto): DigestValidationResult {
        val loginResponse = loginMapper.mapLoginResponse(response)
        // Every response except a further digest request is stored
        if (loginResponse !is LoginResponse.DigestRequiredResult) {
            loginRepository.handleLoginResult(loginResponse)
        }
        // This when is an expression with no else branch, so it must cover every LoginResponse
        // case and every LoginFailureReason value. A new value fails compilation until it is
        // handled here.
        return when (loginResponse) {
            is LoginResponse.LoginSuccessResult -> {
                setDigestState(DigestResult.HandledResult.INSTANCE)
                // On success the digest is marked handled first, and only then is LoginRepository
                // asked to save the pending credentials.
                loginRepository.savePendingCredentials()
                DigestValidationResult.Completed
            }
            is LoginResponse.DigestRequiredResult -> {
                // This case skips handleLoginResult; the next step goes only into loginState and
                // the returned Required.
                setLoginState(loginResponse.verificationStep)
                DigestValidationResult.Required(loginResponse.verificationStep)
            }
            is LoginResponse.LoginErrorResult -> when (loginResponse.failedInfo.reason) {
                // A pending validation has already been passed to handleLoginResult, yet it comes
                // back as a normal Ok(Pending).
                LoginFailureReason.PENDING_VALIDATION -> DigestValidationResult.Pending
                // Every other reason throws after handleLoginResult has run, and runDigestCatching
                // turns it into Err. For example, WRONG_LOGIN_PASSWORD yields
                // Err(Exception("Failed to validate digest (reason = WRONG_LOGIN_PASSWORD)")).
                LoginFailureReason.FAILED,
                LoginFailureReason.WRONG_LOGIN_PASSWORD,
                LoginFailureReason.ACCOUNT_BLOCKED,
                LoginFailureReason.USER_COUNTRY_DOES_NOT_ALLOW_LOGIN,
                LoginFailureReason.SESSION_TIME_LIMIT_EXCEEDED,
                LoginFailureReason.AWAITING_ICJE_TEST ->
                    throw Exception("Failed to validate digest (reason = ${loginResponse.failedInfo.reason})")
            }
        }
    }

}
