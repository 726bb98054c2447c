package app.cardmessage

/**
 * Where a card shows its message, if it shows one.
 */
enum class CardMessagePosition {
    NONE,
    MIDDLE,
    BOTTOM,
}
