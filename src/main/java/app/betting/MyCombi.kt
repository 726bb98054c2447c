/*
 * Immutable combi entry; status defaults to DefaultTaxPolicy.instance and result to
 * BetResult2.NOT_SET.
 */
package app.betting

data class MyCombi(val eventId: String,
                   val isLive: Boolean,
                   val odds: Decimal,
                   val status: CombiStatus = DefaultTaxPolicy.instance,
                   val selectionIds: List<String>,
                   val result: BetResult2 = BetResult2.NOT_SET
)
