/*
 * Models the kinds of bet as a closed set of variants, each exposing the same three availability
 * flags so callers can read them without checking the variant. Because the interface is sealed, a
 * when over BetType can cover every variant without an else branch.
 */
package app.betting

sealed interface BetType {
    val superSubAvailable: Boolean
    val isAvailableForMultiPlus: Boolean
    val noTaxOnStakeAvailable: Boolean

    data class EditBet(
        val numberOfSelection: Int,
        val odds: Decimal,
        val winnings: Decimal,
        override val noTaxOnStakeAvailable: Boolean,
        override val isAvailableForMultiPlus: Boolean = false,
        override val superSubAvailable: Boolean,
    ) : BetType

    /**
     * Single holds one selection's market, name, status and odds rather than a count of
     * selections.
     */
    data class Single(
        val marketName: String,
        val status: SelectionStatus,
        val odds: Decimal,
        val selectionName: String,
        override val noTaxOnStakeAvailable : Boolean,
        override val isAvailableForMultiPlus: Boolean = false,
        override val superSubAvailable: Boolean,
    ) : BetType

    data class Singles(
        val numberOfSelection: Int,
        val selectionNames: List<String>,
        override val noTaxOnStakeAvailable : Boolean,
        override val isAvailableForMultiPlus: Boolean = false,
        override val superSubAvailable: Boolean,
    ) : BetType

    /**
     * Multiple is the only variant whose MultiPlus flag has no default, so every caller must pass
     * it.
     */
    data class Multiple(
        val numberOfSelection: Int,
        val odds: Decimal,
        val selectionNames: List<String>,
        override val noTaxOnStakeAvailable: Boolean,
        override val isAvailableForMultiPlus: Boolean,
        override val superSubAvailable: Boolean,
    ) : BetType

    data class MyCombi(
        val numberOfSelection: Int,
        val odds: Decimal,
        val selectionNames: List<String>,
        override val noTaxOnStakeAvailable: Boolean,
        override val isAvailableForMultiPlus: Boolean = false,
        override val superSubAvailable: Boolean,
    ) : BetType

    /**
     * Stands for no bet type; all three flags are fixed to false.
     */
    object NoBetType : BetType {
        override val noTaxOnStakeAvailable = false
        override val isAvailableForMultiPlus = false
        override val superSubAvailable = false
    }
}
