package app.sport.model

/** A sport as the offering lists it: its id, its name and its place in the list. */
data class CompetitionRef(
    val id: String,
    val name: String,
    val position: Int,
)
