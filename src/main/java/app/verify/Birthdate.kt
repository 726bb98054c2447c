/*
 * Pairs an id with a birthdate kept as an unparsed string.
 */
package app.verify

data class Birthdate(
    val id: String,
    val birthdate: String
)
