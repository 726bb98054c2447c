package app.stakes

/**
 * The stake counter's two buttons: MINUS lowers the stake, PLUS raises it.
 */
enum class StakeButton {
    MINUS,
    PLUS,
}
