package referral

/** A godchild's referral status as the referral service sends it. */
enum class ReferralStatusDto {
    AWAITING_DEPOSIT,
    AWAITING_DOCUMENTS,
    LIMIT_REACHED,
    VALIDATED,
}
