package app.sport.model

/** A country competitions are grouped under: its code, which picks its flag, and its name. */
data class CompetitionLogo(
    val countryCode: String,
    val name: String,
)
