package accountmodel

/**
 * Outcome of the my-account withdrawal check.
 */
enum class WithdrawalState {
    USER_ACCOUNT_NOT_ACTIVATED,
    INVALID_WITHDRAWAL_AMOUNT,
    ACCESS_WITHDRAWAL,
    INFORMATION_ON_BONUS_WITHDRAWAL,
}
