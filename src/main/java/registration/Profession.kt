/*
 * Pairs a profession's numeric id with its name.
 */
package registration

data class Profession(val id: Long, val name: String)
