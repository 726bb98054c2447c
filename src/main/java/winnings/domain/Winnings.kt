package winnings.domain

import app.bet.report.BetItem

/**
 * The user's last winning bets and how the winnings screen presents them (WinningsMapper builds
 * it): the total won, the bets, the confetti title, the number of taps that cracks the screen and
 * the sticker animations/image. The display fields are null when the server sends no display.
 */
data class Winnings(
    val totalWinnings: Double,
    val bets: List<BetItem>,
    val confettiText: String?,
    val tapNumber: Int?,
    val apparitionUrl: String?,
    val loopUrl: String?,
    val imageUrl: String?,
)
