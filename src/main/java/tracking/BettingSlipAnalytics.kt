package tracking

/**
 * The betting slip's analytics session (the jalvedor): started with the slip, cleared with it.
 */
interface BettingSlipAnalytics {
    fun onCreateJalvedor()

    fun clearJalvedor()
}
