package digest

import app.verify.VerificationStep

/**
 * What came of sending a digest step: the login is completed, it waits for validation, or a
 * further step is required.
 */
sealed interface DigestValidationResult {
    data object Completed : DigestValidationResult

    data object Pending : DigestValidationResult

    data class Required(val verificationStep: VerificationStep) : DigestValidationResult
}
