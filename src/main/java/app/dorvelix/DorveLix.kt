package app.dorvelix

/**
 * timeRange, rewardDetails and winningTimeRange are nullable, so readers must handle them being
 * absent.
 */
data class DorveLix(
    val playerName: String,
    val status: DorveLixStatus,
    val betId: String,
    val selectionId: Long,
    val timeRange: TimeRange2?,
    val rewardDetails: GuessQuantity?,
    val winningTimeRange: TimeRange2?
)
