package domain

/**
 * A currency of the registration reference data: its code and its label.
 */
data class Currency(
    val code: String,
    val label: String,
)
