package repository

import app.verify.BirthdateInfo
import app.verify.DigestRequest
import app.verify.DigestResult
import app.verify.IbanInfo
import app.verify.IdentityDocumentInfo
import app.verify.LimitsInfo
import app.verify.VerificationStep
import com.github.michaelbull.result.Result
import digest.DigestValidationResult
import kotlinx.coroutines.flow.StateFlow

/**
 * Sends the digest steps a login asks for (terms, limits, IBAN, birthdate, identity document) and
 * keeps the outcome and the step in progress.
 */
interface DigestRepository {
    val digestState: StateFlow<DigestResult>
    val loginState: StateFlow<VerificationStep>

    suspend fun requestDigest(digestRequest: DigestRequest): Result<DigestValidationResult, Throwable>
    suspend fun sendCredentialsDigest(identityDocumentInfo: IdentityDocumentInfo): Result<DigestValidationResult, Throwable>
    suspend fun sendLimitsDigest(limitsInfo: LimitsInfo): Result<DigestValidationResult, Throwable>
    suspend fun sendIbanDigest(ibanInfo: IbanInfo): Result<DigestValidationResult, Throwable>
    suspend fun sendBirthdateDigest(birthdateInfo: BirthdateInfo): Result<DigestValidationResult, Throwable>
    fun setDigestState(digestState: DigestResult)
}
