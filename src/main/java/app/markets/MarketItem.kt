/*
 * Models the market entries the app shows as one sealed interface, with four nested data classes
 * sharing the id, groupId, matchId and categories fields. Group nests Single items, GroupOfGroup
 * holds MarketSummary containers, and Props holds MarketViewHelper entries. Being data classes,
 * they compare by value and can be rebuilt through copy.
 */
package app.markets

import display.MarketDisplayType

/**
 * Because it is sealed, a when over MarketItem can cover every implementation without an else
 * branch.
 */
sealed interface MarketItem {
    val categories: List<String>
    /**
     * Group and Single default id to 0L, while GroupOfGroup and Props require it.
     */
    val id: Long
    /**
     * Nullable in every variant and defaulted to null.
     */
    val matchId: Long?
    val groupId: Long

    /**
     * subMarkets has no default, so each caller must pass it, even as null.
     */
    data class Group(
        override val id: Long = 0L,
        override val groupId: Long = 0L,
        val hasBoost: Boolean = false,
        val isAvailableForCashout: Boolean = false,
        val isAvailableForMultiplus: Boolean = false,
        val isPelladexEligible: Boolean = false,
        val formattedName: String = "",
        val eventInfo: EventInfo = EventInfo(),
        override val matchId: Long? = null,
        val subMarkets: List<Single>?,
        val marketTypeLayout: MarketDisplayType = MarketDisplayType.NORMAL,
        override val categories: List<String> = emptyList(),
        val marketSelectorType: MarketSelectionType = MarketSelectionType.Default
    ) : MarketItem

    /**
     * marketContainers holds the group's tabs, each a name with its single markets.
     */
    data class GroupOfGroup(
        override val id: Long,
        override val groupId: Long = 0L,
        val name: String,
        override val matchId: Long? = null,
        val marketContainers: List<MarketSummary> = emptyList(),
        override val categories: List<String> = emptyList(),
        val marketSelectorType: MarketSelectionType = MarketSelectionType.Default
    ) : MarketItem

    /**
     * Unlike Single, Props lists MarketViewHelper entries rather than nested MarketItem values.
     */
    data class Props(
        override val id: Long,
        override val groupId: Long = 0L,
        val name: String,
        override val matchId: Long? = null,
        val propsMarkets: List<MarketViewHelper> = emptyList(),
        val marketDescriptionId: Int? = null,
        val hasMarketDescription: Boolean = false,
        override val categories: List<String> = emptyList(),
        val marketSelectorType: MarketSelectionType = MarketSelectionType.Default
    ) : MarketItem

    /**
     * Every parameter has a default, so Single() yields id 0L, empty names and a SingleCard over
     * an empty list. Optional fields such as position and superSubDuration stay null.
     */
    data class Single(
        override val id: Long = 0L,
        override val groupId: Long = 0L,
        val isSuspended: Boolean = false,
        override val categories: List<String> = emptyList(),
        val marketSelectorType: MarketSelectionType = MarketSelectionType.Default,
        val marketCount: Int = 0,
        val hasBoost: Boolean = false,
        val isAvailableForCashout: Boolean = false,
        val isAvailableForMultiplus: Boolean = false,
        val isMainMarket: Boolean = false,
        val isPelladexEligible: Boolean = false,
        val formattedName: String = "",
        val fullName: String = "",
        val hasMarketDescription: Boolean = false,
        val eventInfo: EventInfo = EventInfo(),
        override val matchId: Long? = null,
        val rowSelectionsLayout: CardLayout = CardLayout.SingleCard(emptyList()),
        val marketDescriptionId: Int? = null,
        val marketTypeCategory: String? = null,
        val position: Int? = null,
        val marketNameContext: String = "",
        val isGroupMarket: Boolean = false,
        val isGoalScorer: Boolean = false,
        val numericValue: Double = 0.0,
        val superSubDuration: Int? = null
    ) : MarketItem
}
