package app.zenvaza.dto

/**
 * The sport of a challenge as the details response gives it.
 */
enum class Sport {
    FOOTBALL,
    RUGBY,
}
