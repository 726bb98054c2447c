package app.bet

/**
 * The market of a selection of a placed bet: its id and the label shown for it.
 */
data class ComboSelectionModel(
    val marketId: String,
    val comboMarketLabel: String,
)
