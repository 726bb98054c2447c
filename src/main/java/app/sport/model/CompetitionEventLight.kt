package app.sport.model

/** An event of a competition as listed in its order: only its id and name. */
data class CompetitionEventLight(
    val id: Long,
    val name: String,
)
