package tags

/**
 * One tag stored for a bet: the tag text and the id of the bet it belongs to.
 */
data class BetTagEntry(
    val tag: String,
    val id: String,
)
