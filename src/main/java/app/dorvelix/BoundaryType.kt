package app.dorvelix

/**
 * The named bounds of a match period.
 */
enum class BoundaryType {
    MATCH_BEGINNING,
    FIRST_HALF_ENDING,
    SECOND_HALF_BEGINNING,
    MATCH_ENDING,
}
