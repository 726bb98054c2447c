package match.header

/** The Perform provider's widgets of a match. */
data class MatchPerform(
    val optaWidget: OptaWidget,
)
