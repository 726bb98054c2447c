package imgarena

/**
 * The fight-card widget of an event or competition: the two ids ArenaInfoConverter passes to
 * UfcFightWidgetConfiguration. Without the second one no widget is built.
 */
data class ArenaImageInfo(
    val arenaImageUrl: String,
    val backgroundColor: String?,
)
