/*
 * Pairs a verification step with its current requirement status.
 */
package app.deposit

data class ReferralRequirement(
    val rule: VerificationStep,
    val status: RequirementStatus
)
