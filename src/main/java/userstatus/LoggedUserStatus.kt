package userstatus

/**
 * What the logged-in user may do and still has to do, as the status API gives it.
 */
data class LoggedUserStatus(
    val hasToSetBankAccount: Boolean,
    val hasToSetLimits: Boolean,
    val isFirstDeposit: Boolean,
    val canDeposit: Boolean,
    val canPlaceBet: Boolean,
    val canWithdraw: Boolean,
    val areAllGamesAvailable: Boolean,
    val canReactivate: Boolean,
    val isAccountValidationRequired: Boolean,
    val temporaryLockRemainingTimeInMin: Int,
) : SessionState {
    /**
     * Restricted while the account still waits for its validation.
     */
    val isRestrictedMode: Boolean get() = isAccountValidationRequired

    fun areBettingCardsDisplayed(): Boolean = canPlaceBet

    fun needsBankAccountValidation(): Boolean = hasToSetBankAccount

    fun needsLimitsValidation(): Boolean = hasToSetLimits

    fun isAccountValidated(): Boolean = !isAccountValidationRequired
}
