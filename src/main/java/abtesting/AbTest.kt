package abtesting

/**
 * An A/B test and the experience the user is in.
 */
data class AbTest(
    val name: String,
    val experience: String,
)
