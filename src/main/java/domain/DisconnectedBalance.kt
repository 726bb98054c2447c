package domain

/**
 * No balance: the user is logged out.
 */
data object DisconnectedBalance : BalanceState()
