/*
 * Builds login request DTOs and turns the server's login response into a LoginResponse.
 * mapLoginResponse branches on the status, requires the payload that goes with it (digest, failure
 * or validated info) and hands that payload to a private mapper. Digest info goes through
 * mapDigestType to choose a VerificationStep, limits profiles go to LimitsMapper and tokens go to
 * TokensMapper. Each when here returns a value and has no else branch, so a new value of its
 * subject type does not compile until it is mapped.
 */
package login.mapper

import app.auth.LoginFailedInfo
import app.auth.LoginFailureReason
import app.auth.LoginResponse
import app.auth.LoginValidatedInfo
import app.auth.UserCredentials
import app.mapper.TokensMapper
import app.verify.IdentityCheck
import app.verify.VerificationStep
import com.jaldavex.feature.login.data.api.dto.IcjeTestRequestDto
import com.jaldavex.feature.login.data.api.dto.LoginRequestDto
import com.jaldavex.feature.login.data.api.dto.login.DigestInfoDto
import com.jaldavex.feature.login.data.api.dto.login.LoginFailedInfoDto
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import com.jaldavex.feature.login.data.api.dto.login.LoginValidatedInfoDto
import javax.inject.Inject
import limits.mapper.LimitsMapper
import enums.DigestTypeDto
import enums.LoginFailedReasonDto
import loginstatus.LoginStatusDto
import app.errors2.reportThrowable

class LoginResponseMapper @Inject constructor(
    private val limitsMapper: LimitsMapper,
    private val tokenMapper: TokensMapper,
) {

    /**
     * Every step except None carries loginId as its id. mapDigestType never yields NONE, so the
     * NONE branch exists only because the when must cover every IdentityCheck.
     */
    private fun mapDigestInfo(dto: DigestInfoDto): VerificationStep {
        val identityCheck = mapDigestType(dto.digest.type)
        return when (identityCheck) {
            IdentityCheck.NONE -> VerificationStep.None
            IdentityCheck.TNC -> {
                // Missing content is reported but does not stop the login flow
                if (dto.digest.content == null) {
                    IllegalArgumentException("Digest content is required but was null").reportThrowable()
                } else if (dto.digest.content?.popupText == null) {
                    IllegalArgumentException("Digest content 'popupText' is required but was null").reportThrowable()
                }
                // Both missing cases still build the step with an empty popupText; for example,
                // content that is present but has a null popupText reports the second error and
                // returns Tnc with "".
                VerificationStep.Tnc(
                    id = dto.loginId,
                    popupText = dto.digest.content?.popupText ?: "",
                )
            }
            // Missing content or missing profiles passes an empty list to LimitsMapper rather than
            // failing.
            IdentityCheck.LIMITS -> VerificationStep.Limits(
                id = dto.loginId,
                profiles = limitsMapper.mapProfiles(dto.digest.content?.profiles ?: listOf())
            )
            IdentityCheck.BIRTHDATE -> VerificationStep.Birthdate(dto.loginId)
            IdentityCheck.IBAN -> VerificationStep.Iban(dto.loginId)
            IdentityCheck.IDENTITY_DOCUMENT -> VerificationStep.IdentityDocument(dto.loginId)
        }
    }

    /**
     * One branch for each DigestTypeDto; mapDigestInfo relies on this to choose which verification
     * step to build.
     */
    private fun mapDigestType(type: DigestTypeDto): IdentityCheck {
        return when (type) {
            DigestTypeDto.TERMS_AND_CONDITIONS -> IdentityCheck.TNC
            DigestTypeDto.ACCOUNT_LIMITS -> IdentityCheck.LIMITS
            DigestTypeDto.BIRTHDATE -> IdentityCheck.BIRTHDATE
            DigestTypeDto.IBAN -> IdentityCheck.IBAN
            DigestTypeDto.IDENTITY_DOCUMENT -> IdentityCheck.IDENTITY_DOCUMENT
        }
    }

    /**
     * The reason is translated through mapFailedReason, while canReregister and reactivationDate
     * are copied unchanged.
     */
    private fun mapFailedInfo(dto: LoginFailedInfoDto): LoginFailedInfo {
        return LoginFailedInfo(
            reason = mapFailedReason(dto.reason),
            canReregister = dto.canReregister,
            reactivationDate = dto.reactivationDate,
        )
    }

    private fun mapFailedReason(reason: LoginFailedReasonDto): LoginFailureReason {
        return when (reason) {
            LoginFailedReasonDto.WRONG_LOGIN_PASSWORD -> LoginFailureReason.WRONG_LOGIN_PASSWORD
            LoginFailedReasonDto.ACCOUNT_BLOCKED -> LoginFailureReason.ACCOUNT_BLOCKED
            LoginFailedReasonDto.SESSION_TIME_LIMIT_EXCEEDED -> LoginFailureReason.SESSION_TIME_LIMIT_EXCEEDED
            LoginFailedReasonDto.USER_COUNTRY_DOES_NOT_ALLOW_LOGIN -> LoginFailureReason.USER_COUNTRY_DOES_NOT_ALLOW_LOGIN
            LoginFailedReasonDto.FAILED -> LoginFailureReason.FAILED
            LoginFailedReasonDto.PENDING_VALIDATION -> LoginFailureReason.PENDING_VALIDATION
            LoginFailedReasonDto.AWAITING_ICJE_TEST -> LoginFailureReason.AWAITING_ICJE_TEST
        }
    }

    /**
     * previousLoginDate becomes lastLoginDate, and the raw tokens are converted by TokensMapper
     * before being stored.
     */
    private fun mapValidatedInfo(dto: LoginValidatedInfoDto): LoginValidatedInfo {
        return LoginValidatedInfo(
            isRestrictedAccess = dto.isRestrictedAccess,
            lastLoginDate = dto.previousLoginDate,
            authenticationTokens = tokenMapper.toAuthTokens(dto.tokens),
            userId = dto.userId,
        )
    }

    /**
     * The login string becomes the only field of IcjeTestRequestDto.
     */
    fun toIcjeTestRequest(login: String): IcjeTestRequestDto = IcjeTestRequestDto(login)

    fun mapLoginResponse(dto: LoginResponseDto): LoginResponse {
        // If the payload that matches the status is missing, requireNotNull throws
        // IllegalArgumentException with the given message. Payloads that belong to the other
        // statuses are ignored and never checked, even when present.
        return when (dto.status) {
            LoginStatusDto.DIGEST_TO_VALIDATE -> LoginResponse.DigestRequiredResult(
                mapDigestInfo(
                    requireNotNull(dto.digestInfo) { "Digest info null when status is digest to validate" }
                )
            )
            LoginStatusDto.FAILED -> LoginResponse.LoginErrorResult(
                mapFailedInfo(
                    requireNotNull(dto.failedInfo) { "Failed info null when status is failed" }
                )
            )
            LoginStatusDto.VALIDATED -> LoginResponse.LoginSuccessResult(
                mapValidatedInfo(
                    requireNotNull(dto.validatedInfo) { "Validated info null when status is validated" }
                )
            )
        }
    }

    /**
     * The footprint argument is sent as the request's fingerprint field.
     */
    fun toLoginRequest(credentials: UserCredentials, footprint: String): LoginRequestDto {
        return LoginRequestDto(
            fingerprint = footprint,
            login = credentials.login,
            password = credentials.password,
        )
    }
}
