/*
 * Holds an IBAN with an optional token for account regulation.
 */
package feature.account.regulation

data class AccountRegulation(val iban: String, val token: String?)
