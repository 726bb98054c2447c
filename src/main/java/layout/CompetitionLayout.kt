package layout

/** How a sport's competitions are grouped: by country, one list of competitions, or by category. */
enum class CompetitionLayout {
    COUNTRY,
    COMPETITION,
    CATEGORY,
}
