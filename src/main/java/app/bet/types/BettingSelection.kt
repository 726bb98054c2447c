package app.bet.types

import app.betting.Decimal

/**
 * Where and how a selection was picked, carried with slip changes for the bet analytics.
 */
data class BettingSelection(
    val selectionIds: List<String> = emptyList(),
    val betId: String? = null,
    val odds: Decimal? = null,
    val stake: Decimal? = null,
    val isBulkAdd: Boolean = false,
    val userSource: UserSource = UserSource.USER,
    val betBuilderMode: BetBuilderMode = BetBuilderMode.CLASSIC,
    val editBet: Boolean = false,
    val fullScreenStreaming: Boolean = false,
    val betBuilder: Boolean = false,
    val competition: String? = null,
    val sport: String? = null,
    val categoryCode: String? = null,
    val hotBetLevel: HotBetLevel = HotBetLevel.NONE,
    val searchInput: Boolean = false,
    val velvaRo: Boolean = false,
    val multichance: Boolean = false,
    val subCategoryId: String? = null,
    val indexSubCategory: Int? = null,
    val categoryId: String? = null,
    val copyBetId: String? = null,
    val brisaVanToken: String? = null,
    val boosted: Boolean = false,
    val suggestedBet: Boolean = false,
    val watchingStreaming: Boolean = false,
    val missionId: String? = null,
    val featureName: String? = null,
    val source: String? = null,
    val sourceDetail: String? = null,
    val marketTypeCode: String? = null,
)
