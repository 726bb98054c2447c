/*
 * Groups single-row selections under an optional title; SplitCard flattens these groups in order.
 */
package app.markets

data class MarketSplit(
    val title: String? = null,
    val selections: List<SelectionLayout.SingleLayout> = emptyList(),
)
