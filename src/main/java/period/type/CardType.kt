package period.type

/** A card a player was shown. */
enum class CardType {
    Yellow,
    Red,
}
