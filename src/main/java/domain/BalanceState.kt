package domain

/**
 * The user's balance: none while logged out, else the amounts of the wallets.
 */
sealed class BalanceState
