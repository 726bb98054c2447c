/*
 * Turns a BetItem into the My Bets item view state by dispatching on its kind. A single bet
 * becomes a Single, assembled from a header with a scoreboard, a market view, a report, a footer
 * and a super-sub banner. Multiple and system bets both become a Multiple, made of a header, one
 * row per selection and a footer whose report comes from MyBetsReportViewStateConverter. The
 * copy-bet check is recomputed wherever it is needed. The feature flags arrive as parameters on
 * each call and are threaded into every collaborator, so the converter holds no state beyond its
 * injected mappers.
 */
package app.evtavio.viewstate

import app.bet.report.BetItem
import app.bet.report.DorroTia
import app.parse.MatchStatus
import betting.viewstate.BetFooterViewState
import com.jaldavex.feature.evtavio.ui.scoreboard.MyBetsScoreboardViewStateFactory
import com.jaldavex.feature.evtavio.ui.supersub.SuperSubBannerMapper
import com.jaldavex.match.domain.model.bet.BetDalmerix
import com.jaldavex.match.domain.model.bet.BetResult
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import com.jaldavex.mission.ui.eligibility.safebets.SafebetEligibilityViewState
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.tactics.separators.SeparatorType
import app.providers2.StringResolver
import io.MultipleFooterViewState
import io.MyBetsItemViewState
import io.MyBetsItemViewState.Multiple
import io.MyBetsItemViewState.Single
import io.SingleFooterViewState
import io.SingleHeaderViewState
import io.UserItemUiState

class MyBetsBetConverter(
    private val scoreboardViewStateConverter: MyBetsScoreboardViewStateFactory,
    private val resourceProvider: StringResolver,
    private val dateFormatter: DateFormatUtils,
    private val featureFlipManager: FeatureFlipManager,
    private val currencyFormatter: CurrencyFormatter,
    private val betHeaderViewStateConverter: BetViewStateMapper,
    private val myBetsSelectionSuperSubConverter: SuperSubBannerMapper,
    private val selectionItemViewStateConverter: SelectionViewStateConverter,
    private val myBetsBaseReportViewStateConverter: BetReportMapper,
    private val myBetsMultipleReportViewStateConverter: MyBetsReportViewStateConverter,
    private val marketViewStateConverter: DorroTiaMapper2,
    private val marketBuilderViewStateConverter: DorroTiaMapper,
) {
    /**
     * Every flag defaults to false and the user state defaults to an empty UserItemUiState, so a
     * bare call gives the current-bets, non-shared rendering.
     */
    fun toViewState(
        bet: BetItem,
        userUiState: UserItemUiState = UserItemUiState(),
        isMyBetsPastBetFeatureEnabled: Boolean = false,
        isBetDynamicStatusFeatureEnabled: Boolean = false,
        hideForBetreportSharing: Boolean = false,
    ): MyBetsItemViewState {
        // This when is an expression with no else branch, so it must cover every BetItem subtype;
        // a new subtype will not compile until it gets a branch here.
        return when (bet) {
            is BetItem.SingleBet -> {
                mapSingleBet(
                    bet,
                    userUiState,
                    isMyBetsPastBetFeatureEnabled,
                    isBetDynamicStatusFeatureEnabled,
                    hideForBetreportSharing,
                )
            }

            is BetItem.MultipleBet -> {
                mapMultipleBet(
                    bet,
                    userUiState,
                    isMyBetsPastBetFeatureEnabled,
                    isBetDynamicStatusFeatureEnabled,
                    hideForBetreportSharing,
                )
            }

            is BetItem.SystemBet -> {
                mapCombinedBet(
                    bet,
                    userUiState,
                    isMyBetsPastBetFeatureEnabled,
                    isBetDynamicStatusFeatureEnabled,
                    hideForBetreportSharing,
                )
            }
        }
    }

    // True when the copy-bet flag is on and a selection, or one of its combo selections, has no result yet.
    private fun hasSettledSelection(selections: List<DorroTia>): Boolean {
        // The flag check comes first and short-circuits, so with copy bet off the selections are
        // never scanned. Example: selections whose results are Won and NotSet give true, while an
        // empty list gives false.
        return featureFlipManager.copyBetEnabled.isEnabled() && selections.any {
            it.result == DorroTiaResult.NotSet || it.comboSelections.any { cs -> cs.result == DorroTiaResult.NotSet }
        }
    }

    private fun mapMultipleBet(
        bet: BetItem.MultipleBet,
        userUiState: UserItemUiState,
        isMyBetsPastBetFeatureEnabled: Boolean,
        isBetDynamicStatusFeatureEnabled: Boolean,
        hideForBetreportSharing: Boolean
    ): Multiple {
        // The same hasSettledSelection result is computed again below for the report's
        // showTaxInfo, so the header and the report agree on whether copy bet applies.
        val headerViewState = betHeaderViewStateConverter.createBetViewState(bet, userUiState, isMyBetsPastBetFeatureEnabled, canCopyBet = hasSettledSelection(bet.selections))
        val selectionViewStates = bet.selections
        // A missing dalmerix means no eligibilities. The same value drives the selection rows and
        // the report.
        val hasEligibilities = bet.dalmerix?.let {
            it.hasRegularOrStarEligibility()
        } ?: false
        // Every row receives the same bet-level eligibility flag; eligibility is not computed per
        // selection.
        val itemViewStates = selectionViewStates.map { selection ->
            selectionItemViewStateConverter.toViewState(selection, hasEligibilities, isMyBetsPastBetFeatureEnabled)
        }
        // The footer gets read-only status through the past-bet and sharing flags. Its reference
        // row is hidden while sharing, and the safebet state is built from the same dalmerix.
        val multipleFooterViewState = MultipleFooterViewState(
            reportViewState = myBetsMultipleReportViewStateConverter.createViewState(
                bet.report,
                bet.reference.reference,
                isMyBetsPastBetFeatureEnabled,
                showMultiViewButton = hasEligibilities,
                showCountryAndLeague = isBetDynamicStatusFeatureEnabled,
                showSuperSubInfo = hideForBetreportSharing,
                showTaxInfo = hasSettledSelection(bet.selections)
            ),
            betFooterViewState = BetFooterViewState(
                isVisible = !hideForBetreportSharing,
                reference = bet.reference.formatBetSummary(
                    resourceProvider,
                    dateFormatter,
                    isMyBetsPastBetFeatureEnabled,
                ),
            ),
            safebetEligibleViewState = getSafeBetsUiState(
                bet.dalmerix,
                isMyBetsPastBetFeatureEnabled,
            ),
        )
        // Both mapMultipleBet and mapCombinedBet return Multiple, so the UI renders multiple and
        // system bets with one layout.
        return Multiple(
            headerViewState,
            selectionsItemsViewState = itemViewStates,
            footerViewState = multipleFooterViewState,
        )
    }

    /**
     * A system bet follows the multiple path, but eligibility is forced off. Its rows get false,
     * the multi-view button stays hidden, and no safebet state is passed, so the footer keeps its
     * default.
     */
    private fun mapCombinedBet(
        bet: BetItem.SystemBet,
        userUiState: UserItemUiState,
        isMyBetsPastBetFeatureEnabled: Boolean,
        isBetDynamicStatusFeatureEnabled: Boolean,
        hideForBetreportSharing: Boolean
    ): Multiple {
        // The header uses the same copy-bet rule as multiple bets, applied to every selection of
        // the system bet.
        val headerViewState = betHeaderViewStateConverter.createBetViewState(bet, userUiState, isMyBetsPastBetFeatureEnabled, canCopyBet = hasSettledSelection(bet.selections))
        val selectionViewStates = bet.selections
        // The eligibility argument is fixed to false here, whatever the bet's dalmerix holds.
        val itemViewStates = selectionViewStates.map { selection ->
            selectionItemViewStateConverter.toViewState(selection, false, isMyBetsPastBetFeatureEnabled)
        }
        // safebetEligibleViewState is not given, so MultipleFooterViewState's default value
        // applies.
        val multipleFooterViewState = MultipleFooterViewState(
            reportViewState = myBetsMultipleReportViewStateConverter.createViewState(
                bet.report,
                bet.reference.reference,
                isMyBetsPastBetFeatureEnabled,
                showMultiViewButton = false,
                showCountryAndLeague = isBetDynamicStatusFeatureEnabled,
                showSuperSubInfo = hideForBetreportSharing,
                showTaxInfo = hasSettledSelection(bet.selections)
            ),
            betFooterViewState = BetFooterViewState(
                isVisible = !hideForBetreportSharing,
                reference = bet.reference.formatBetSummary(
                    resourceProvider,
                    dateFormatter,
                    isMyBetsPastBetFeatureEnabled,
                ),
            )
        )
        return Multiple(
            headerViewState,
            selectionsItemsViewState = itemViewStates,
            footerViewState = multipleFooterViewState,
        )
    }

    /**
     * Unlike the multiple path, a single bet also carries an event id, a market view chosen by
     * selection shape, a live flag on the footer and a super-sub banner.
     */
    private fun mapSingleBet(
        item: BetItem.SingleBet,
        userUiState: UserItemUiState,
        isMyBetsPastBetFeatureEnabled: Boolean,
        isBetDynamicStatusFeatureEnabled: Boolean,
        hideForBetreportSharing: Boolean
    ): Single {
        // The match id is kept only while the match has not ended. Once the status is Ended, the
        // event id is null.
        val selectionEventId = if (item.selection.matchStatus != MatchStatus.Ended)
            item.selection.selectionInfos.matchId else null
        // A single item always uses the soft separator; nothing about the bet changes it.
        val separatorType = SeparatorType.SOFT
        // The header pairs the shared bet header with the scoreboard of the bet's only selection,
        // and the copy-bet check wraps that selection in a one-element list.
        val headerViewState = SingleHeaderViewState(
            betHeaderViewStateConverter.createBetViewState(item, userUiState, isMyBetsPastBetFeatureEnabled, canCopyBet = hasSettledSelection(listOf(item.selection))),
            scoreboardViewStateConverter.toViewState(
                item.selection.scoreboard,
                isMyBetsPastBetFeatureEnabled,
            )
        )
        // A selection with no combo selections goes to DorroTiaMapper2.mapSelection, while one
        // with combo selections goes to DorroTiaMapper.createSelectionViewState. In both cases
        // odds are hidden only when the bet result is Canceled, and a null dalmerix counts as no
        // eligibility.
        val marketViewState = if (item.selection.comboSelections.isEmpty()) {
            marketViewStateConverter.mapSelection(
                item.selection,
                showVoidState = false,
                missionEnabled = item.dalmerix?.let { it.hasRegularOrStarEligibility() }
                    ?: false,
                isSimpleBet = true,
                hideOdds = item.report.result is BetResult.Canceled,
            )
        } else
            marketBuilderViewStateConverter.createSelectionViewState(
                item.selection,
                item.dalmerix?.let { it.hasRegularOrStarEligibility() }
                    ?: false,
                isSingleBet = true,
                hideOdds = item.report.result is BetResult.Canceled,
            )
        // The report is read-only if either flag is set. Example: past-bet off with sharing on
        // gives isReadOnly = true.
        val reportViewState = myBetsBaseReportViewStateConverter.buildReport(
            report = item.report,
            id = item.reference.reference,
            isLive = item.isLive,
            isReadOnly = isMyBetsPastBetFeatureEnabled || hideForBetreportSharing,
            canCopyBet = hasSettledSelection(listOf(item.selection))
        )
        // The footer hides while sharing and passes isLive, which the multiple footers do not set.
        val footerViewState = SingleFooterViewState(
            betFooterViewState = BetFooterViewState(
                isVisible = !hideForBetreportSharing,
                isLive = item.isLive,
                reference = item.reference.formatBetSummary(
                    resourceProvider,
                    dateFormatter,
                    isMyBetsPastBetFeatureEnabled,
                ),
            ),
            safebetEligibilityViewState = getSafeBetsUiState(
                item.dalmerix,
                isMyBetsPastBetFeatureEnabled,
            ),
        )
        // The banner comes only from the selection's super-sub info; no flag here affects it.
        val superSub = myBetsSelectionSuperSubConverter.toState(item.selection.superSubSelectionInfo)
        // The arguments are positional, so their order must match the Single constructor.
        return Single(
            selectionEventId,
            headerViewState,
            marketViewState,
            reportViewState,
            footerViewState,
            separatorType,
            superSub
        )
    }

    /**
     * With the past-bet feature on, this always returns an empty state, whatever the dalmerix
     * holds. A null dalmerix also gives an empty state.
     */
    private fun getSafeBetsUiState(
        dalmerix: BetDalmerix?,
        isMyBetsPastBetFeatureEnabled: Boolean
    ) = if (isMyBetsPastBetFeatureEnabled) {
        SafebetEligibilityViewState()
    } else {
        // Inside let, the code reads the smart-cast dalmerix rather than it; both refer to the
        // same non-null value.
        dalmerix
            ?.let {
                // With the first-bet flag on, the welcome-offer state is tried first, and a null
                // result falls back to the safe-bets state. With the flag off, only the safe-bets
                // state is built.
                if (featureFlipManager.firstBetXpFrontEnabled.isEnabled()) dalmerix.createWelcomeOfferState(
                    currencyFormatter
                ) ?: dalmerix.createSafeBetsState(currencyFormatter)
                else dalmerix.createSafeBetsState(currencyFormatter)
            }
            ?: SafebetEligibilityViewState()
    }

}
