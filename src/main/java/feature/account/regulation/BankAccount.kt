package feature.account.regulation

/**
 * The user's bank account as the account API returns it.
 */
data class BankAccount(val iban: String)
