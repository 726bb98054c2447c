package app.auth

import app.verify.VerificationStep

/**
 * The outcome of a login call: logged in, refused, or a digest step to validate first.
 */
sealed class LoginResponse {
    data class LoginSuccessResult(val validatedInfo: LoginValidatedInfo) : LoginResponse()

    data class LoginErrorResult(val failedInfo: LoginFailedInfo) : LoginResponse()

    data class DigestRequiredResult(val verificationStep: VerificationStep) : LoginResponse()
}
