package app.jalvedor.state

/**
 * The tabs of the slip; NONE when no tab is shown.
 */
enum class BetSlipTabItem {
    NONE,
    SINGLE,
    MULTIPLE,
    SYSTEM,
}
