package exclusion.model

import java.util.Date

/**
 * A self-exclusion for a reason, until a date for a number of days, or without an end (no date).
 */
data class SelfExclusionRequest(
    val reasonCode: String,
    val date: Date?,
    val durationDays: Int,
)
