/*
 * Holds an affiliate as a type string paired with an id string.
 */
package registration

data class Affiliate(
    val type: String,
    val id: String
)
