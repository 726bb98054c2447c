package app.zenvaza.dto

/**
 * The named bounds a time range may have; value is the text the response holds for each. Any
 * other bound is a match time.
 */
enum class TimeBoundaryDto(val value: String) {
    MATCH_BEGINNING("MATCH_BEGINNING"),
    MATCH_ENDING("MATCH_ENDING"),
    FIRST_HALF_ENDING("FIRST_HALF_ENDING"),
    SECOND_HALF_BEGINNING("SECOND_HALF_BEGINNING"),
}
