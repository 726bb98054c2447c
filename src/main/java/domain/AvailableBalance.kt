package domain

/**
 * The logged-in user's wallets: what can be staked, the bonus, what can be withdrawn and what is
 * locked.
 */
data class AvailableBalance(
    val available: Double,
    val bonus: Double,
    val withdrawable: Double,
    val locked: Double,
) : BalanceState()
