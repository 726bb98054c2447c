package domain

/**
 * A district of the registration reference data: its id, name and code.
 */
data class District(
    val id: Long,
    val name: String,
    val code: String,
)
