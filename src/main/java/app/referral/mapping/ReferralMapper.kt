/*
 * Converts referral API responses into ReferralCodeResult values. A response that carries a code
 * becomes Code. One without a code becomes Eligible, with a requirement list built from the
 * eligibility DTO. An error DTO becomes NotEligible only for type NOT_ELIGIBLE and otherwise
 * surfaces as a thrown exception.
 */
package app.referral.mapping

import app.deposit.ReferralCodeResult
import app.deposit.ReferralRequirement
import app.deposit.RequirementStatus
import app.deposit.VerificationStep
import com.jaldavex.feature.referral.data.api.dto.EligibilityRequirementsDto
import com.jaldavex.feature.referral.data.api.dto.GetReferralCodeResponseDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.jaldavex.sdk.extension.isTrue
import referral.DocumentStatus
import referral.DocumentType

class ReferralMapper {
  /**
   * The deposit step is added even when dto is null, and each document then adds one step. The
   * list is sorted by rule only when it holds more than one item.
   */
  private fun buildRequirements(dto: EligibilityRequirementsDto?) = buildList {
    add(ReferralRequirement(VerificationStep.DEPOSIT, if (dto?.hasDeposited.isTrue()) RequirementStatus.Done else RequirementStatus.Todo))
    dto?.documents?.forEach {
      val step = when (it.category) {
        DocumentType.BANK_ACCOUNT -> VerificationStep.BANK
        DocumentType.ADDRESS -> VerificationStep.ADDRESS
        DocumentType.IDENTITY -> VerificationStep.IDENTITY
      }
      val status = when (it.status) {
        DocumentStatus.TODO -> RequirementStatus.Todo
        // Only a wait for an activation code is marked as needing user action.
        DocumentStatus.ACTIVATION_CODE_PENDING -> RequirementStatus.Pending(needsAction = true)
        DocumentStatus.PENDING -> RequirementStatus.Pending()
        DocumentStatus.VALIDATED -> RequirementStatus.Done
      }
      add(ReferralRequirement(step, status))
    }
    if (size > 1) sortWith(RequirementComparator())
  }

  fun toReferralCodeResult(dto: GetReferralCodeResponseDto): ReferralCodeResult {
    return when (val code = dto.referralCode) {
      null -> ReferralCodeResult.Eligible(buildRequirements(dto.eligibilityRequirements))
      else -> ReferralCodeResult.Code(code)
    }
  }

  fun toEligibilityResult(dto: ApiErrorDto): ReferralCodeResult {
    // Any other error type is thrown with its trace id, type and detail in the message.
    if (dto.type != "NOT_ELIGIBLE") {
      throw Exception("${dto.traceId}: ${dto.type} - ${dto.detail}")
    }
    return ReferralCodeResult.NotEligible
  }

  /**
   * Sorts by rule in ascending order. sortWith is stable, so equal rules keep the order in which
   * they were added.
   */
  private class RequirementComparator : Comparator<ReferralRequirement> by compareBy<ReferralRequirement>({ it.rule })
}
