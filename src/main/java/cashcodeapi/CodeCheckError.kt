package cashcodeapi

/** Why the promotion service refused a code, as it sends it. */
enum class CodeCheckError {
    INVALID_CODE,
    EXCEEDED_LIMIT,
    INVALID_DAY,
    INVALID_HOUR,
    NOT_ELIGIBLE,
    ALREADY_USED,
    CAMPAIGN_NOT_STARTED,
    PRE_REG_ONLY,
    POST_REG_ONLY,
    CODE_EXPIRED,
    UNAVAILABLE_CODE,
}
