package referral

/** Where a document required for the referral stands. */
enum class DocumentStatus {
    TODO,
    PENDING,
    ACTIVATION_CODE_PENDING,
    VALIDATED,
}
