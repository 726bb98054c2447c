package app.markets

/**
 * How the selections of a market are picked: one at a time, or several scorers at once
 * (value is how many players to pick).
 */
sealed interface MarketSelectionType {
    data object Default : MarketSelectionType

    data class MultiChanceScorer(val value: Int) : MarketSelectionType
}
