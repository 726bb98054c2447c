/*
 * Pairs an id with an IBAN kept as a plain string.
 */
package app.verify

data class Iban(
    val id: String,
    val iban: String
)
