package domain

/**
 * A country of the registration reference data: its code and its name.
 */
data class Country(
    val code: String,
    val name: String,
)
