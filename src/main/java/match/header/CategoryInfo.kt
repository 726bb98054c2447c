package match.header

/** A market category of a match page: its id and its name. */
data class CategoryInfo(
    val id: String,
    val name: String,
)
