package analytics6

/**
 * The transform may return null.
 */
class EventTransformer(
    val name: String,
    val transform: (Event) -> Any?
)
