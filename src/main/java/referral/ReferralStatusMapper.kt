/*
 * Translates each referral status DTO value one to one into the DepositStatus with the same name.
 */
package referral

import app.deposit.DepositStatus

fun ReferralStatusDto.toDomain(): DepositStatus {
    // There is no else branch, so each new DTO value needs its own case here.
    return when (this) {
        ReferralStatusDto.AWAITING_DEPOSIT -> DepositStatus.AWAITING_DEPOSIT
        ReferralStatusDto.AWAITING_DOCUMENTS -> DepositStatus.AWAITING_DOCUMENTS
        ReferralStatusDto.LIMIT_REACHED -> DepositStatus.LIMIT_REACHED
        ReferralStatusDto.VALIDATED -> DepositStatus.VALIDATED
    }
}
