package app.betting

/**
 * Immutable slip state, changed through copy(). Both stakes start at zero.
 */
data class BetSlip(
    val selections: List<Selection2> = emptyList(), // selections added to bet slip
    val myCombis: List<MyCombi> = emptyList(), // combis added to bet slip
    val isFreebet: Boolean = false,
    val multipleStake: Decimal = MoneyFactory.zero,
    val systemStake: Decimal = MoneyFactory.zero,
    val selectedTemplate: BetTemplate? = null,
    val suggestedSelections: List<Selection2> = emptyList(),
)
