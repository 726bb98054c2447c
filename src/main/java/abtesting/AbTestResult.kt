package abtesting

/**
 * An A/B test's experience as stored or returned by the server; null when there is none.
 */
data class AbTestResult(
    val name: String,
    val experience: String?,
)
