package cards

/**
 * Colour of a card shown in a match, read from the legacy live-data "card_color" field.
 */
enum class CardColor {
    YELLOW,
    RED,
}
