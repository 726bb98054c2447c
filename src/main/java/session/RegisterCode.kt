package session

/**
 * Outcome of a registration that a User carries; a completed login is OK.
 */
enum class RegisterCode(val code: Int) {
    OK(0),
    UNKNOWN_ERROR(-1),
    INVALID_OFFER_CODE(1),
    STRAIGHT_REG_NOT_ALLOWED(2),
    ACCOUNT_EXISTS(3),
    EMAIL_EXISTS(4),
    USER_EXISTS(5),
    LOGIN_EXISTS(6),
    ACCOUNT_DEACTIVATED(7),
    VALIDATION_ERR(8),
    FRAUD_ERR(9),
    FRAUD_INVESTIGATION(10),
    MISC_ERROR(11),
    AAMS_ERROR(12),
    REGULATED_COUNTRY(13),
    RISKY_COUNTRY(14),
    ITALIAN(15),
    EXISTING_FISCAL_CODE(16),
    PEP_MATCHING(17),
    WRONG_INTRODUCER(18)
}
