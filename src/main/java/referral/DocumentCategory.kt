package referral

/** The kind of document a referral eligibility requirement asks for. */
enum class DocumentCategory {
    IDENTITY,
    ADDRESS,
    BANK_ACCOUNT,
}
