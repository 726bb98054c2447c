/*
 * Pairs a bank account country code with a length value.
 */
package feature.account.regulation

data class BankAccountCountry(val countryCode: String, val length: Int)
