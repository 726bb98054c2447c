package app.bet.report

/**
 * A bet's cancel window: it lasts durationMillis from startMillis; intervalMillis is the delay of
 * the notification shown while it runs.
 */
data class CancelDelayOffer(
    val durationMillis: Long,
    val startMillis: Long,
    val intervalMillis: Long,
)
