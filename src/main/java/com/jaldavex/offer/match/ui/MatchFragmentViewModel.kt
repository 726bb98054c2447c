/*
 * Drives the match page by combining one match event stream with user choices and bet slip state
 * into a single page state. The MatchDataSource and the category and sub category streams are
 * handed in by setter calls, and they take effect only if they are set before the resume and start
 * callbacks that read them. onStarted merges the event with bet slip, bet mode, tooltip, category,
 * selector, expansion and coin-position streams, and it rebuilds the tabs, filter chips, hot bets,
 * boosted odds, VelvaRo combis and market rows on each emission. The list callbacks built in
 * createListController call back into the click methods here, which open selections, toggle them
 * through the selection use cases and animate a coin. State shared between rebuilds and clicks
 * lives in eventRelay, the choice relays and the lists cached from the previous event.
 */
package com.jaldavex.offer.match.ui

import android.content.Context
import android.util.Pair
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.FragmentBaseViewModel
import viewmodel.AssistedViewModelFactory
import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import app.markets.MarketItem as EventGroupMarket
import app.markets.MarketSelectionType
import app.markets.SelectionStatus
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerState
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import designsystem.R as DesignR
import pelladex.BetBuilderIsEnableFunction
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import peltarix.DorroTiaData
import app.boost.ui.BoostedOddsViewState
import app.boost.ui.BoostedOddsViewStateConverter
import betmode.BetMode
import pelmevo.EditBetRepository
import app.lorrarel.HotMarketFilter
import com.jaldavex.feature.hotbets.ui.HotBetViewStateMapper
import velvaro.VelvaRo
import com.jaldavex.feature.velvaro.ui.VelvaRoTab
import com.jaldavex.feature.velvaro.ui.VelvaRoViewStateConverter
import betting.Selection
import app.betting.toDecimal
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.match.domain.markettooltip.MarketTooltipManager
import match.header.MarketLogoKind
import com.jaldavex.match.ui.analytics.MatchPageAnalytics
import analytics5.MarketTooltipOpenEvent
import analytics5.MultiChanceCtaEvent
import com.jaldavex.match.ui.chips.ChipsGroupViewState
import filterui.AllFilterUi
import filterui.ItemFilterUi
import com.jaldavex.match.ui.market.controller.MatchListController
import com.jaldavex.match.ui.market.controller.OddsClickData
import offer.market.viewstate.MarketItem
import com.jaldavex.match.ui.market.model.MatchListEvent
import offer.market.viewstate.MarketItemStates
import com.jaldavex.match.ui.market.multichancescorer.MultiChanceScorerData
import com.jaldavex.match.ui.market.multichancescorer.MultiChanceScorerSelectionRequest
import com.jaldavex.match.ui.market.selector.MarketGroupSelectorContainer
import com.jaldavex.match.ui.market.selector.MarketSelectionEvent
import com.jaldavex.match.ui.tabs.CategoryTabViewState
import com.jaldavex.match.ui.tabs.TabsViewState
import com.jaldavex.offer.core.ui.extensions.hasSelectionForMatch as isEditMode
import com.jaldavex.offer.core.ui.extensions.toCardItems
import com.jaldavex.offer.match.data.api.MatchDataSource
import app.events.domain.EventDomain
import app.events.domain.EventMarketsDomain
import com.jaldavex.offer.match.domain.model.openSingleActiveSelection
import com.jaldavex.offer.match.ui.converter.EventMarketViewStateConverter
import com.jaldavex.offer.match.ui.selection.openSelection
import jalvedor.toBettingSelection
import com.jaldavex.offer.match.ui.selection.toFilterChips
import com.jaldavex.offer.match.ui.selection.toMarketTooltipRequest
import jalvedor.toSelectionItem
import com.jaldavex.offer.match.ui.selection.toCoinLocation
import com.jaldavex.offer.match.ui.selection.toSelectionClickData
import resources.R
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.extension.addIf
import com.jaldavex.sdk.extension.reportDuplicates
import com.jaldavex.sdk.extension.mapIndexedIsFirst
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero
import com.jaldavex.sdk.extension.replaceFirstOrAppend
import com.jaldavex.sdk.extension.getCalendarDaysFromToday
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import logging.logNonFatal
import com.jaldavex.sdk.message.AppMessageData
import app.ui.dialog.OutcomeBias
import app.message.transientmessage.TransientAppMessage
import com.jaldavex.sdk.rx.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job

/**
 * Created through the assisted Factory, so the SavedStateHandle comes from the caller while every
 * other dependency is injected. The base class is given the application context and an empty
 * MatchFragmentViewState as the starting state.
 */
class MatchFragmentViewModel @AssistedInject constructor(
    private val appContext: Context,
    private val matchAnalyticsManager: MatchPageAnalytics,
    private val eventMarketViewStateConverter: EventMarketViewStateConverter,
    private val editBetRepository: EditBetRepository,
    private val browsingController: MatchCategoryState,
    private val marketTooltipsController: MarketTooltipManager,
    private val getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
    private val getBetSlipUseCase: ObserveBetSlipUseCase,
    private val getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
    private val velvaRoViewStateConverter: VelvaRoViewStateConverter,
    private val boostedOddsViewStateConverter: BoostedOddsViewStateConverter,
    private val hotBetViewStateConverter: HotBetViewStateMapper,
    private val featureFlipManager: FeatureFlipManager,
    private val backToTopManager: BackToTopManager,
    internal val toggleSelectionUseCase: ToggleSelectionUseCase,
    private val toggleMyCombiUseCase: ToggleSelectionsUseCase,
    private val coinLocationUseCase: BetSlipCoinAnimator,
    private val getPreviousHotMarketUseCase: HotMarketFilter,
    private val betBuilderIsEnableFunction: BetBuilderIsEnableFunction,
    @Assisted savedStateHandle: SavedStateHandle,
) : FragmentBaseViewModel<MatchFragmentViewState, MatchPageUiEvent>(appContext, MatchFragmentViewState()) {

    /**
     * Read with !!, so building the view model without a Long under "eventId" in the saved state
     * throws at construction. The id is used only when opening the bet builder.
     */
    private val eventId: Long = savedStateHandle.get<Long>("eventId")!!
    /**
     * Latest event from the data source's odds stream. It is created empty, so currentEvent()
     * returns null and the combined rebuild does not run until the first event arrives after a
     * resume.
     */
    private var eventRelay: BehaviorRelay<EventDomain> = BehaviorRelay.create()
    /**
     * Separators the user expanded, at most one per id. It starts as an empty list so that
     * combineLatest in onStarted can emit before anything is expanded.
     */
    private val expandedSeparatorsRelay =
        BehaviorRelay.createDefault<List<MarketExpandedData>>(listOf())
    /**
     * Maps a group id to the market id chosen in that group's selector. It starts empty so the
     * rebuild is not held back, and so currentSelectorMarketId falls back to the group's first
     * market.
     */
    private val marketSelectorsRelay: BehaviorRelay<Map<Long, Long>> =
        BehaviorRelay.createDefault<Map<Long, Long>>(mapOf())
    /**
     * Fed only with the first odds emission of each resume, and exposed as getEventStream.
     * Observers therefore get the event taken at the latest resume, not every odds update.
     */
    private val subjectRelay: BehaviorRelay<EventDomain> = BehaviorRelay.create()
    // The multi chance scorer sheet's players and odds, rebuilt by MultiChanceScorerLoader on every event.
    internal val eventSubjectRelay: BehaviorRelay<MultiChanceScorerData> = BehaviorRelay.create()
    private val eventStream: Observable<EventDomain> = subjectRelay
    /**
     * Boosted odds of the previous rebuild. The next rebuild reads it before replacing it, and
     * boosted odds clicks look up their selection here.
     */
    private var selectionList: List<DorroTiaData> = listOf()
    /**
     * VelvaRo combis of the previous rebuild. Their computedOdds feed the next rebuild's view
     * states, and onVelvaRoClickedAt builds its selections from this list.
     */
    private var velvaRoList: List<VelvaRo> = listOf()
    /**
     * Set by the fragment. When it is null, onResumed only logs a non-fatal, and refreshMarkets
     * only resets state.
     */
    private var matchDataSource: MatchDataSource? = null
    /**
     * Latest value produced by JalveDorSelectionFinder from the bet slip and the event. A
     * non-empty value stops onMyCombiClickedAt from opening the bet builder and is shown as the
     * error text instead.
     */
    private var myCombiErrorMessage: String? = null
    /**
     * Sub category id last chosen by a chip or by a manual scroll. onBannersScrolled compares
     * against it so the same id is not selected again, and observeSelection passes it on to
     * openSelection.
     */
    private var selectedMarketId: String? = null
    private var selectedCategories: Observable<List<String>>? = null
    private var selectedIdsRelay: Observable<List<String>>? = null
    /**
     * Event markets from the previous rebuild, given to the converter and the hot market filter as
     * the earlier markets. On the first rebuild it is null, which is passed on as an empty list.
     */
    private var marketsData: EventMarketsDomain? = null
    /**
     * Pending one-shot read of the toggled ids for a VelvaRo click. It is disposed on pause and
     * before each new click, so at most one such read is pending.
     */
    private var myCombiSubscription: Disposable? = null
    /**
     * Replays events into MultiChanceScorerLoader for the open sheet. Each sheet opening replaces
     * it, and it is added to the stop disposables.
     */
    private var multiChanceScorerSubscription: Disposable? = null
    private var coroutineJob: Job? = null

    // Market id paired with the position of the coin animation for that market.
    private val coinLocationsRelay =
        BehaviorRelay.createDefault<List<kotlin.Pair<Long, Int>>>(listOf())

    @AssistedFactory
    interface Factory : AssistedViewModelFactory<MatchFragmentViewModel>

    private companion object

    /**
     * The returned function is invoked by the rebuild, together with the event's
     * isPellaDexAvailable flag, to decide whether MyCombi is enabled.
     */
    fun getBetBuilderIsEnableFunction(): BetBuilderIsEnableFunction = betBuilderIsEnableFunction

    /**
     * Read in onResumed, so a source set after a resume is used only from the next resume onward.
     */
    fun setMatchDataSource(matchDataSource: MatchDataSource?) {
        this.matchDataSource = matchDataSource
    }

    /**
     * Read only in onStarted, so a stream set after start is first handled on the next start.
     */
    fun setSelectedCategories(selectedCategories: Observable<List<String>>) {
        this.selectedCategories = selectedCategories
    }

    fun getMatchDataSource(): MatchDataSource? = matchDataSource
    fun getEventStream(): Observable<EventDomain> = eventStream
    /**
     * True only for a live event with at least one view state. The rebuild uses it to decide
     * whether to show the hot bets row, so a pre-match event with three hot bets shows none.
     */
    private fun canShowMyCombi(viewStates: List<*>): Boolean =
        (currentEvent()?.isLive).isTrue() && viewStates.isNotEmpty()

    /**
     * Clears the browsing selection before the base class handles destruction.
     */
    override fun onDestroyed() {
        browsingController.reset()
        super.onDestroyed()
    }

    /**
     * Drops a pending VelvaRo read so that no toggle from it lands after pause.
     */
    override fun onPaused() {
        myCombiSubscription?.dispose()
        coroutineJob?.cancel()
        super.onPaused()
    }

    /**
     * Each resume subscribes again to the odds, match and tooltip streams and to back-to-top
     * clicks, all as pause disposables, so they end on pause and start again here.
     */
    override fun onResumed() {
        // Every odds emission replaces eventRelay's value, and that value drives the rebuild set
        // up in onStarted. The cast fixes the stream's element type to EventDomain.
        matchDataSource?.let { dataSource ->
            // GUESS: the page shows its loading state from each resume until MatchStateUpdater puts the next event in.
            updateViewState(LoadingStateReducer)
            (dataSource.observeOdds() as Observable<EventDomain>)
                .subscribe(eventRelay::accept)
                .addPauseDisposable()
            // Items from observeMatch are checked for LiveMatchClosedException, which sets
            // isMatchClosed. Any other value is ignored.
            dataSource.observeMatch()
                .subscribe { error ->
                    if (error is LiveMatchClosedException) {
                        updateViewState { it.copy(isMatchClosed = true) }
                    }
                }
                .addPauseDisposable()
            (dataSource.observeOdds() as Observable<EventDomain>)
                .firstOrError()
                .subscribe { event ->
                    OpenScreenTracker(this)(event)
                    subjectRelay.accept(event)
                }
                .addPauseDisposable()
            // Unit keeps the let block's result non-null. Without it, the ?: run branch would also
            // run whenever the last call in the block returned null.
            Unit
        } ?: run {
            // Reported when the screen resumes before a data source was provided.
            class NoMatchEventDataSourceException : Exception()
            logNonFatal(NoMatchEventDataSourceException())
        }
        // Each tooltip published by marketTooltipsController, including those requested through
        // loadTooltip from a banner click, becomes a UI effect. A null message is sent as an empty
        // string.
        marketTooltipsController.tooltipObservable
            .subscribe { tooltip ->
                sendEffect(MatchPageUiEvent.DisplayMarketDescriptionTooltip(tooltip.title, tooltip.message.orEmpty()))
            }
            .addPauseDisposable()
        // A back-to-top click reselects the event's first sub category. Nothing happens when there
        // is no event, no sub category list, or when the first sub category's id is null.
        backToTopManager.observeClicks()
            .subscribe {
                currentEvent()?.subCategories?.firstOrNull()?.id?.let {
                    browsingController.selectSubCategory(it)
                }
            }
            .addPauseDisposable()
    }

    /**
     * Subscriptions here last until stop. The first keeps the bet builder error message current,
     * the next two react to category and sub category choices, and the last rebuilds the page.
     */
    override fun onStarted() {
        // Emits only after both the bet slip and an event have arrived, so myCombiErrorMessage
        // stays null until the first event.
        Observable.combineLatest(getBetSlipUseCase.observe(), eventRelay) { betSlip, event ->
            JalveDorSelectionFinder(betSlip, event)
        }
            .subscribe { myCombiErrorMessage = it }
            .addStopDisposable()

        // skip(1) ignores the stream's first emission, so the category already present when
        // subscribing does not trigger a refresh. Only the last id of each list is handled, and an
        // empty list does nothing.
        selectedCategories
            ?.skip(1)
            ?.subscribe { categoryIds ->
                val categoryId = categoryIds.lastOrNull()
                if (categoryId != null) {
                    // "mycombi" is the id the rebuild gives the MyCombi tab. It opens the bet
                    // builder instead of switching the markets.
                    if (categoryId == "mycombi") {
                        onMyCombiClickedAt()
                    } else {
                        // The steps run in a fixed order: reset the browsing state, point the data
                        // source at the category, record the category, refresh the markets, track
                        // it and scroll to the top.
                        browsingController.reset()
                        getMatchDataSource()?.selectMatch(categoryId)
                        browsingController.selectCategory(categoryId)
                        refreshMarkets()
                        matchAnalyticsManager.trackCategory(categoryId, currentEvent()?.sport?.id)
                        sendEffect(MatchPageUiEvent.ScrollToTop)
                    }
                }
            }
            ?.addStopDisposable()

        // Works like the category stream above: the first emission is skipped and only the last id
        // is handled.
        selectedIdsRelay
            ?.skip(1)
            ?.subscribe { subCategoryIds ->
                val subCategoryId = subCategoryIds.lastOrNull()
                if (subCategoryId != null) {
                    // Matches the string form of each sub category id against the id returned by
                    // toMarketFilter. An id that matches nothing has no effect.
                    val subCategory = currentEvent()?.subCategories?.firstOrNull {
                        it.id.toString() == subCategoryId.toMarketFilter().id
                    }
                    if (subCategory != null) {
                        subCategory.id?.let {
                            browsingController.selectSubCategory(it)
                            // Remembered so that a later manual scroll in onBannersScrolled does
                            // not select it again.
                            selectedMarketId = it
                        }
                        // The index is null only when the event is gone. The same index is sent to
                        // analytics and used for the scroll effect.
                        val index = currentEvent()?.subCategories?.indexOf(subCategory)
                        matchAnalyticsManager.trackSubCategory(
                            getMatchDataSource()?.getMatchId(),
                            subCategory.id,
                            index,
                            currentEvent()?.sport?.id,
                        )
                        index?.let { sendEffect(MatchPageUiEvent.ScrollToSubCategory(it)) }
                    }
                }
            }
            ?.addStopDisposable()

        // Rebuilds the whole page state whenever the event or any user or UI input changes.
        Observable.combineLatest(
            listOf(
                eventRelay,
                expandedSeparatorsRelay,
                marketTooltipsController.state,
                marketSelectorsRelay,
                editBetRepository.observeBetMode(),
                getSelectionsFromEditedBetUseCase.observeBetSlip(),
                browsingController.categories,
                browsingController.subCategories,
                getToggledSelectionsUseCase.observeSelectionIds(),
                coinLocationsRelay,
            ),
        ) { observableList ->
            val event = observableList[0] as EventDomain
            // Each cast follows the position of its source in the list above. Reordering or adding
            // a source without updating these indexes fails at runtime with a ClassCastException.
            // combineLatest emits only after all ten sources have emitted once, which is why the
            // local relays start with default values.
            val expandedSeparators = observableList[1] as List<MarketExpandedData>
            val openedTooltipMarketId = observableList[2] as Optional<Long>
            val marketSelectors = observableList[3] as Map<Long, Long>
            val betMode = observableList[4] as BetMode
            val editedBetSelections = observableList[5] as List<Selection>
            val selectedCategory = observableList[6] as String
            val selectedSubCategory = observableList[7] as String
            val toggledSelectionIds = observableList[8] as List<String>
            val coinLocations = observableList[9] as List<kotlin.Pair<Long, Int>>

            // Joins the selections toggled in the slip with those of the bet being edited, without
            // duplicates. For example, toggled [a, b] and edited [b, c] give [a, b, c].
            val selectedIds = (toggledSelectionIds + editedBetSelections.map { it.id }).distinct()
            // hasSelectionForMatch, imported here as isEditMode, decides from the bet mode, this
            // event's id and the edited selections.
            val isEditMode = betMode.isEditMode(event.eventId.toString(), editedBetSelections)

            // Each hot market is paired with its counterpart among the previous event's lorraRel,
            // which HotMarketFilter finds from the new market's odds ids. On the first rebuild the
            // list of previous markets is empty.
            val hotBets = event.marketsDomain.lorraRel.map { hotMarket ->
                val selectionIds = hotMarket.marketSelections.map { it.oddsId.toString() }
                // Hot bets are marked from the toggled slip ids only; the edited bet's selections
                // are not used here.
                hotBetViewStateConverter.toHotBetViewState(
                    hotMarket,
                    getPreviousHotMarketUseCase.findMatchingHotMarket(marketsData?.lorraRel ?: listOf(), selectionIds),
                    toggledSelectionIds,
                    isEditMode,
                )
            }

            // Receives the new and the previous markets, the merged selected ids, the expansions,
            // the market whose tooltip is open (an empty Optional becomes null), the markets
            // chosen in the selectors, edit mode, whether any contestant has players, the sub
            // categories, the coin positions and the markets feature flag.
            val marketViewStates = eventMarketViewStateConverter.convert(
                event.marketsDomain.markets,
                marketsData?.markets ?: listOf(),
                selectedIds,
                expandedSeparators,
                openedTooltipMarketId.getOrNull(),
                marketSelectors.values,
                betMode.isEditMode(event.eventId.toString(), editedBetSelections),
                !(event.contestants?.flatMap { it.players }).isNullOrEmpty(),
                event.subCategories ?: listOf(),
                coinLocations,
                featureFlipManager.matchMarketsFeature.isEnabled(),
            )
            // Checks the converted list for repeated keys and labels the report with this class
            // name. Its return value is not used.
            marketViewStates.reportDuplicates("MatchFragmentViewModel") { it.key }

            // One tab per event category. An event without categories starts with no tabs.
            val categoryTabs = (
                event.categories?.map { CategoryTabViewState(it.id, it.name) } ?: listOf()
                ).toMutableList()
            val myCombiTab = CategoryTabViewState(
                "mycombi",
                getString(VelvaRoTab.TITLE_RES),
                DesignR.drawable.ic_my_combi,
            )
            // MyCombi needs both the event's flag and a true result from the bet builder function.
            val isMyCombiEnabled = event.isPellaDexAvailable && getBetBuilderIsEnableFunction()()
            // Inserted at index 0, and only when at least two category tabs already exist. For
            // example, a single category gives one tab and no MyCombi tab, even when MyCombi is
            // enabled.
            categoryTabs.addIf(isMyCombiEnabled && categoryTabs.size > 1, myCombiTab, 0)
            // If the selected category is not among the tabs, the index falls back to 1 when
            // the MyCombi tab was added, skipping the MyCombi tab at 0, and to 0 otherwise. For example,
            // categories [A, B] with MyCombi give [mycombi, A, B], and the fallback lands on A.
            val selectedCategoryIndex = categoryTabs.indexOfFirst { it.id == selectedCategory }
                .takeIf { it >= 0 } ?: if (isMyCombiEnabled && categoryTabs.size > 2) 1 else 0
            // The tab bar is shown only when there is more than one tab. The last argument passes
            // isMyCombiEnabled even when the MyCombi tab was not inserted.
            val tabsViewState = TabsViewState(
                categoryTabs,
                selectedCategoryIndex,
                categoryTabs.size > 1,
                isMyCombiEnabled,
            )

            val subCategories = currentEvent()?.subCategories ?: listOf()
            // Falls back to the first sub category when the selected id matches none, so a chip is
            // selected whenever any sub category exists.
            val selectedSubCategoryItem = subCategories.firstOrNull { it.id == selectedSubCategory }
                ?: subCategories.firstOrNull()
            val selectedChip = selectedSubCategoryItem?.let {
                ItemFilterUi(it.id.toString(), it.name ?: "", true)
            }
            // Sub category filters are only worth showing with several sub categories and enough markets.
            val showFilters = if (subCategories.size > 1) {
                // For example, three sub categories with four market items hide the filters, and
                // with five market items they show.
                marketViewStates.filterIsInstance<MarketItem.Item>().size >= 5
            } else {
                false
            }
            // Headers are built only when the filters are shown, so hidden filters mean a list
            // with no headers.
            val subCategoryHeaders = subCategories.takeIf { showFilters }
                ?.map { MarketItem.SubCategory(it.name ?: "", it.id ?: "") }
                ?: listOf()
            // Keeps only market items, groups them by sub category in first-seen order and puts
            // each group's header before its markets. A group whose sub category has no header is
            // listed without one.
            val sortedMarketItems: List<MarketItem> = marketViewStates
                .filterIsInstance<MarketItem.Item>()
                .groupBy { it.subCategoryId }
                .flatMap { (subCategoryId, markets) ->
                    subCategoryHeaders.filter { it.subCategoryId == subCategoryId } + markets
                }

            // toFilterChips gets the selected chip, or AllFilterUi when there is none.
            // dropFirstFilterItems then removes the first chip, and the final selection is set
            // only by matching each chip's id with the selected chip.
            val chips = if (showFilters) {
                dropFirstFilterItems(event.toFilterChips(selectedChip ?: AllFilterUi(true))).map { chip ->
                    ChipViewState(
                        id = chip.id,
                        name = chip.name,
                        isSelected = chip.id == selectedChip?.id,
                    )
                }
            } else {
                listOf()
            }
            val chipsGroupViewState = ChipsGroupViewState(
                chips,
                showFilters,
                1.0f,
                selectedChip?.toSelectedIds() ?: listOf(),
            )

            // Only the first ten boosted odds are used. Each is paired by selection id with its
            // entry from the previous event's list, and it is marked selected when its id is among
            // the merged selected ids.
            val boostedOdds = event.boostedOdds.take(10).map { boostedOdd ->
                boostedOddsViewStateConverter.convert(
                    selectionList.firstOrNull { it.selectionId == boostedOdd.selectionId }?.boostedOdds,
                    boostedOdd,
                    selectedIds.contains(boostedOdd.selectionId.toString()),
                )
            }
            // Only the BoostedOddsViewState.Match states are kept for the boosted odds row.
            val boostedOddsItem = MarketItemStates.BoostedOddsItemState(
                boostedOdds.filterIsInstance<BoostedOddsViewState.Match>(),
            )

            // A combi is marked selected only when every one of its selection ids is selected. For
            // example, ids [1, 2] with [1] selected are not marked. Edit mode is checked against
            // the combi's own match id.
            val topMyCombis = event.velvaRo.mapIndexed { index, myCombi ->
                velvaRoViewStateConverter.create(
                    myCombi,
                    velvaRoList.firstOrNull { it.id == myCombi.id }?.computedOdds,
                    index,
                    betMode.isEditMode(myCombi.matchId.toString(), editedBetSelections),
                    selectedIds.containsAll(myCombi.selectionsInfos.map { it.selectionId.toString() }),
                    true,
                )
            }
            val topMyCombisItem = MarketItemStates.VelvaRoItemState(topMyCombis, topMyCombis.size > 1)

            // These caches are overwritten only after the conversions above have read the previous
            // values. From here on, the next rebuild and the click handlers see this event's data.
            marketsData = event.marketsDomain
            selectionList = event.boostedOdds
            velvaRoList = event.velvaRo

            // Either 0 or 1. It serves both as a flag and as the offset of the VelvaRo row below.
            val boostedOddsCount =
                if (marketViewStates.isNotEmpty() && boostedOddsItem.viewStates.isNotEmpty()) 1 else 0
            val showTopMyCombis = marketViewStates.isNotEmpty() && topMyCombisItem.viewStates.isNotEmpty()
            // Keeps the first of any repeated rows. Markets are keyed by id plus sub category and
            // headers by sub category, so one market may appear under two sub categories.
            val uniqueMarketItems = sortedMarketItems.distinctBy {
                when (it) {
                    is MarketItem.Item -> "${it.id}-${it.subCategoryId}"
                    is MarketItem.SubCategory -> it.subCategoryId
                }
            }
            // Boosted odds go at index 1, after the first market row, and the VelvaRo row right
            // after them, at index 2 with boosted odds or 1 without. For example, rows [M1, M2]
            // become [M1, Boosted, VelvaRo, M2].
            val listItems = uniqueMarketItems
                .map<MarketItem, MarketItemStates> { MarketItemStates.MarketItemState(it) }
                .toMutableList()
                .addIf(boostedOddsCount != 0, boostedOddsItem, 1)
                .addIf(showTopMyCombis, topMyCombisItem, boostedOddsCount + 1)
            // The hot bets row goes on top of the list, and only for a live event that has hot
            // bets.
            val items = mutableListOf<MarketItemStates>()
                .addIf(canShowMyCombi(hotBets), MarketItemStates.HotBetItemState(hotBets, hotBets.size > 1)) + listItems

            // MatchStateUpdater is applied to the previous state with the new event copied in.
            // subscribeOn moves the subscription, and so the first combined emission, to the
            // computation scheduler; later rebuilds run on whichever thread a source emits on.
            updateViewState {
                MatchStateUpdater(items, event, chipsGroupViewState, tabsViewState)(it.copy(event = event))
            }
        }
            .subscribeOn(Schedulers.computation())
            .subscribe()
            .addStopDisposable()
    }

    /**
     * On stop, browsingController is pointed at the match id, or at the literal "undefined" when
     * there is no data source.
     */
    override fun onStopped() {
        val categoryId = matchDataSource?.getMatchId() ?: "undefined"
        browsingController.selectCategory(categoryId)
        super.onStopped()
    }

    /**
     * Read only in onStarted, like setSelectedCategories.
     */
    fun setSelectedIds(selectedIdsRelay: Observable<List<String>>) {
        this.selectedIdsRelay = selectedIdsRelay
    }

    /**
     * Each Unit from the given stream sends the user to the current event's competition, if there
     * is one. The subscription is added with addDisposable rather than with the pause or stop
     * disposables, and each call adds another one.
     */
    fun setEventRelay(eventRelay: Observable<Unit>) {
        eventRelay
            .observeOn(Schedulers.computation())
            .subscribe {
                currentEvent()?.competitionId?.let { competitionId ->
                    sendEffect(MatchPageUiEvent.GoToCompetition(competitionId))
                }
            }
            .addDisposable()
    }

    /**
     * Any scroll of the market list closes the multi chance scorer sheet. Other list events are
     * ignored.
     */
    fun setMarketEvents(eventRelay: Observable<MatchListEvent>) {
        eventRelay
            .observeOn(Schedulers.computation())
            .subscribe { event ->
                if (event == MatchListEvent.Scrolled) {
                    sendEffect(MatchPageUiEvent.DismissMultiChanceScorerBottomSheet)
                }
            }
            .addDisposable()
    }

    /**
     * Handles a request only when a single market with the requested id exists; otherwise the
     * request is dropped. A selection that is not found has a null status and a null isBoost, so
     * it is opened like an active one, while a suspended or boosted selection shows the error
     * message instead.
     */
    fun observeSelection(selectionEventRelay: Observable<MultiChanceScorerSelectionRequest>) {
        selectionEventRelay
            .subscribe { request ->
                val group = currentEvent()?.marketsDomain?.markets
                    ?.firstOrNull { it.id == request.marketGroupId } as? EventGroupMarket.Single ?: return@subscribe
                val selection = group.rowSelectionsLayout.selections.firstOrNull { it.oddsId == request.selectionId }

                if (selection?.status != SelectionStatus.SUSPENDED && !(selection?.isBoost).isTrue()) {
                    // Opened with no odds view position. The sub category last chosen in
                    // selectedMarketId and its index, -1 when it matches none, are passed along,
                    // and EventSelectedHandler receives the result.
                    currentEvent().openSelection(
                        request.marketGroupId,
                        request.selectionId,
                        currentEvent()?.sport?.id ?: "0",
                        null,
                        true,
                        getMatchDataSource()?.getMatchId(),
                        currentEvent()?.subCategories
                            ?.firstOrNull { it.id.toString() == selectedMarketId }
                            ?.id,
                        currentEvent()?.subCategories?.let { subCategories ->
                            subCategories.indexOf(
                                currentEvent()?.subCategories?.firstOrNull { it.id == selectedMarketId },
                            )
                        },
                        EventSelectedHandler(this),
                    )
                } else {
                    sendEffect(
                        MatchPageUiEvent.DisplayMultiChanceScorerErrorTooltip(
                            TransientBasicMessage(
                                BasicMessageData(
                                    title = appContext.getString(R.string.multi_chance_scorer_error_title),
                                    content = appContext.getString(R.string.multi_chance_scorer_error_message),
                                    positiveButtonText = appContext.getString(R.string.multi_chance_scorer_error_button),
                                ),
                            ),
                        ),
                    )
                }
            }.addDisposable()
    }

    /**
     * Copies the current map and overwrites the group's entry, so the relay gets a new map and the
     * rebuild picks up the choice. Other selection events are ignored.
     */
    fun observeMarketSelector(relay: Observable<MarketSelectionEvent>) {
        relay.subscribe { event ->
            if (event is MarketSelectionEvent.MarketSelected) {
                val result = marketSelectors().toMutableMap()
                result[event.groupId] = event.marketId
                marketSelectorsRelay.accept(result)
            }
        }.addDisposable()
    }

    /**
     * Connects the list callbacks to this view model. Handler classes receive this view model, and
     * the remaining callbacks are written inline.
     */
    internal fun createListController(): MatchListController.Builder = MatchListController.Builder(
        onOddsClick = OddsClickHandler(this),
        onBoostedOddsClick = BoostedOddsClickHandler(this),
        onHotMarketOddClicked = HotMarketOddClickHandler(this),
        onTooltipClick = { bannerTooltip ->
            if (bannerTooltip is MarketBannerState.CashoutBannerState) {
                // Cashout and MultiPlus banners track the logo kind and show a fixed tooltip, and
                // a MyCombi banner only shows its tooltip.
                matchAnalyticsManager.trackMarketLogos(MarketLogoKind.CASHOUT)
                sendEffect(MatchPageUiEvent.DisplayCashoutTooltip)
            } else if (bannerTooltip is MarketBannerState.MarketInfoBannerState) {
                // Acts only when a tooltip request can be built for the banner's market. It tracks
                // the opening, with a missing market type id sent as 0, and the loaded tooltip
                // reaches the screen through the subscription made in onResumed.
                currentEvent()?.marketsDomain?.markets?.let { markets ->
                    markets.toMarketTooltipRequest(
                        bannerTooltip.marketId,
                        currentEvent()?.sport?.id ?: "0",
                    )?.let { request ->
                        matchAnalyticsManager.trackMarketTooltipOpen(
                            MarketTooltipOpenEvent(request.marketTypeId ?: 0L, currentEvent()?.sport?.id),
                        )
                        marketTooltipsController.loadTooltip(request)
                    }
                }
            } else if (bannerTooltip is MarketBannerState.MultiPlusBannerState) {
                matchAnalyticsManager.trackMarketLogos(MarketLogoKind.MULTIPLUS)
                sendEffect(MatchPageUiEvent.DisplayMultiplusTooltip)
            } else if (bannerTooltip is MarketBannerState.MyCombiBannerState) {
                sendEffect(MatchPageUiEvent.DisplayInformationTooltip)
            }
        },
        onVelvaRoOddsClicked = MyCombiClickHandler(this),
        groupMarketChangedClicked = { groupSelectorIds ->
            currentEvent()?.findMarketGroup(groupSelectorIds)?.let { group ->
                val selectedId = group.currentSelectorMarketId()
                // The selector opens preselected on the market chosen earlier, or on the group's
                // first market. Nothing happens when no group matches the given ids.
                val container: MarketGroupSelectorContainer = group.toSelectorContainer()
                sendEffect(MatchPageUiEvent.DisplayMarketSelector(container, selectedId))
            }
        },
        onSuspendedOddsClick = {},
        expandClickListener = ExpandClickHandler(this),
        onMultiChanceScorerSelectorClick = { marketId ->
            val event = currentEvent()
            if (event != null) {
                val market = event.marketsDomain.markets.first {
                    it.id == marketId && it is EventGroupMarket.Single
                } as EventGroupMarket.Single
                // The sheet opens only when some contestant has players, while the call to action
                // is tracked in both cases.
                if (!(event.contestants?.flatMap { it.players }).isNullOrEmpty()) {
                    // BehaviorRelay replays the current event, so UpdateMultiChanceScorer is
                    // emitted at once and again on every later event until stop. Each click
                    // replaces the previous such subscription.
                    multiChanceScorerSubscription?.dispose()
                    multiChanceScorerSubscription = eventRelay
                        .doOnNext(MultiChanceScorerLoader(this, marketId))
                        .subscribe { sendEffect(MatchPageUiEvent.UpdateMultiChanceScorer(marketId)) }
                    multiChanceScorerSubscription?.addStopDisposable()
                    sendEffect(
                        MatchPageUiEvent.DisplayMultiChanceScorerBottomSheet(
                            marketId,
                            market.formattedName,
                            (market.marketSelectorType as MarketSelectionType.MultiChanceScorer).value,
                        ),
                    )
                }
                // A missing market type category is tracked as an empty string.
                matchAnalyticsManager.trackMultiChanceCta(
                    MultiChanceCtaEvent(
                        event.isLive,
                        event.sport.id,
                        event.competitionId,
                        event.eventId,
                        market.marketTypeCategory ?: "",
                    ),
                )
            }
        },
        onPropsMarketIndexChange = { marketId, position ->
            val coinLocations = coinLocationsRelay.value ?: listOf()
            if (coinLocations.any { it.first == marketId }) {
                // Keeps one position per market id: an existing entry is replaced in place and a
                // new id is appended. For example, [(7, 0)] with (7, 2) gives [(7, 2)], and with
                // (9, 1) gives [(7, 0), (9, 1)]. Each accept runs the rebuild again.
                coinLocationsRelay.accept(
                    coinLocations.map { (id, location) ->
                        if (id == marketId) marketId to position else id to location
                    },
                )
            } else {
                coinLocationsRelay.accept(coinLocations + listOf(marketId to position))
            }
        },
    )

    /**
     * Replaces the entry that has the same id, or appends a new one, and the rebuild then picks up
     * the change.
     */
    internal fun onExpandSeparatorAt(marketExpandedData: MarketExpandedData) {
        expandedSeparatorsRelay.accept(
            expandedSeparators().replaceFirstOrAppend(marketExpandedData) {
                it.id == marketExpandedData.id
            },
        )
    }

    /**
     * Opens the bet builder for this page's eventId unless the last computed error message is
     * non-empty; in that case the message is shown with only a negative button. browsingController
     * selects "mycombi" only when the bet builder opens.
     */
    private fun onMyCombiClickedAt() {
        val uiEvent: MatchPageUiEvent

        val errorMessage = myCombiErrorMessage
        if (!errorMessage.isNullOrEmpty()) {
            uiEvent = MatchPageUiEvent.DisplayBetBuilderErrorTooltip(
                TransientAppMessage(
                    AppMessageData(
                        title = appContext.getString(R.string.mycombi_error_title),
                        message = errorMessage,
                        buttonsWidthFormat = OutcomeBias.ONLY_NEGATIVE,
                        negativeBtnText = appContext.getString(R.string.mycombi_error_button),
                    ),
                ),
            )
        } else {
            browsingController.selectCategory("mycombi")
            matchAnalyticsManager.trackOpenScreen("PellaDex")
            uiEvent = MatchPageUiEvent.DisplayBetBuilder(eventId)
        }

        sendEffect(uiEvent)
    }

    /**
     * Reads the toggled ids once, trims each combi, builds card items for the clicked combi with
     * the event's names as fallbacks, and then toggles them together and animates the coin. Any
     * pending read from an earlier click is disposed first.
     */
    internal fun onVelvaRoClickedAt(myCombiId: String, oddViewPos: Pair<Int, Int>) {
        myCombiSubscription?.dispose()
        myCombiSubscription = getToggledSelectionsUseCase.observeSelectionIds()
            .take(1)
            .subscribe { toggledSelectionIds ->
                // A selection already in the betting slip is dropped unless the whole combi is selected.
                val topMyCombis = velvaRoList.map { myCombi ->
                    myCombi.copy(
                        selectionsInfos = myCombi.selectionsInfos.filter { selection ->
                            !toggledSelectionIds.contains(selection.selectionId.toString()) ||
                                toggledSelectionIds.containsAll(myCombi.selectionsInfos.map { it.selectionId.toString() })
                        },
                    )
                }
                // For example, combi selections [1, 2, 3] with 2 already in the slip become [1,
                // 3], and with all three in the slip they stay [1, 2, 3]. An unknown myCombiId
                // gives no card items, so an empty list is toggled with null betting info.
                val selectionClickData = topMyCombis.firstOrNull { it.id == myCombiId }
                    ?.toCardItems(
                        oddViewPos = Pair(oddViewPos.first, oddViewPos.second.toFloat()),
                        fallbackMatchName = currentEvent()?.eventName,
                        fallbackCompetitionName = currentEvent()?.competitionName,
                        fallbackSportId = currentEvent()?.sport?.id ?: "0",
                        fallbackCompetitionId = currentEvent()?.competitionId,
                    ) ?: listOf()
                val selections = selectionClickData.map { it.toSelectionItem() }
                // Betting info is taken from the first card, with its ids replaced by all the
                // trimmed selections and its odds set from the combi's computedOdds as a decimal.
                val bettingInfo = selectionClickData.firstOrNull()?.toBettingSelection()?.copy(
                    selectionIds = selections.map { it.id },
                    odds = topMyCombis.firstOrNull { it.id == myCombiId }?.computedOdds?.toDecimal(),
                )
                toggleMyCombiUseCase.toggleSelections(selections, bettingInfo)
                coinLocationUseCase.animateCoin(selections.map { it.id }, oddViewPos.toCoinLocation())
            }
    }

    /**
     * A marketSelectionId of 0 is ignored. Without a data source the category falls back to the
     * event's first category, an empty sub category id becomes null, and an index of -1 becomes
     * null; a null index is kept, because orZero reads it as 0.
     */
    internal fun onOddsClickedAt(oddsClickData: OddsClickData) {
        if (oddsClickData.marketSelectionId != 0L) {
            currentEvent().openSelection(
                oddsClickData.parentId,
                oddsClickData.marketSelectionId,
                currentEvent()?.sport?.id ?: "0",
                oddsClickData.oddViewPos,
                false,
                matchDataSource?.getMatchId() ?: currentEvent()?.categories?.firstOrNull()?.id,
                oddsClickData.subCategoryId?.takeIf { it.isNotEmpty() },
                currentEvent()?.subCategories?.let { subCategories ->
                    subCategories.indexOf(
                        currentEvent()?.subCategories?.firstOrNull { it.id == oddsClickData.subCategoryId },
                    )
                }.takeIf { it.orZero() >= 0 },
            ) { clickData ->
                toggleSelectionUseCase.toggleSelection(clickData.toSelectionItem(), clickData.toBettingSelection())
                // The coin animates from the tapped odds view to the slip only for the selection
                // just toggled.
                coinLocationUseCase.animateCoin(listOf(clickData.toSelectionItem().id), oddsClickData.oddViewPos.toCoinLocation())
            }
        }
    }

    /**
     * Nothing happens while no event has arrived.
     */
    internal fun onSingleActiveSelectedAt(marketSelectionId: Long, marketId: Long, oddViewPos: Pair<Int, Int>) {
        val event = currentEvent()
        if (event != null) {
            event.openSingleActiveSelection(
                marketId,
                marketSelectionId,
                oddViewPos,
                currentEvent()?.sport?.id ?: "0",
            ) { clickData ->
                toggleSelectionUseCase.toggleSelection(clickData.toSelectionItem(), clickData.toBettingSelection())
                coinLocationUseCase.animateCoin(listOf(clickData.toSelectionItem().id), oddViewPos.toCoinLocation())
            }
        }
    }

    /**
     * Looks up the clicked id among the boosted odds cached from the last rebuild. An unknown id,
     * or a null result from toSelectionClickData, does nothing.
     */
    internal fun onBoostedOddsClickedAt(selectionId: Long, coinLocation: Pair<Int, Int>) {
        selectionList.firstOrNull { it.selectionId == selectionId }
            ?.toSelectionClickData(selectionId)
            ?.let { clickData ->
                val selection = clickData.toSelectionItem()
                toggleSelectionUseCase.toggleSelection(selection, clickData.toBettingSelection())
                coinLocationUseCase.animateCoin(listOf(selection.id), coinLocation.toCoinLocation())
            }
    }

    /**
     * Updates the view state through ChipsResetter, given a default MatchFragmentViewState, and
     * then asks the data source to refresh. New data comes back through the odds subscription made
     * in onResumed.
     */
    fun refreshMarkets() {
        updateViewState { ChipsResetter(MatchFragmentViewState()) }
        matchDataSource?.refresh()
    }

    /**
     * Picks the sub category of the first visible banner while the list can still scroll down, and
     * of the last visible banner once it cannot. For example, with visible [3, 4, 5] and banners
     * [(3, "a"), (5, "b")] the result is "a" or "b". Only a manual scroll to a different id
     * changes the selection.
     */
    fun onBannersScrolled(
        visibleBannersPositions: List<Int>,
        bannersPositionsAndSubCategories: List<kotlin.Pair<Int, String>>,
        canScrollToBottom: Boolean,
        isManualScroll: Boolean,
    ) {
        // With no visible banner, both the first and the last position are read as 0.
        val lastVisible = if (visibleBannersPositions.isNotEmpty()) visibleBannersPositions.last() else 0
        val firstVisible = if (visibleBannersPositions.isNotEmpty()) visibleBannersPositions.first() else 0

        val selectedMarketId = if (canScrollToBottom) {
            bannersPositionsAndSubCategories.find { it.first == firstVisible }?.second
        } else {
            bannersPositionsAndSubCategories.find { it.first == lastVisible }?.second
        }
        if (isManualScroll && selectedMarketId != this.selectedMarketId) {
            selectedMarketId?.let { browsingController.selectSubCategory(it) }
            this.selectedMarketId = selectedMarketId
        }
    }

    /**
     * Drops the first chip and marks the new first chip unselected. For example, [x, A, B] becomes
     * [A unselected, B].
     */
    private fun dropFirstFilterItems(filters: List<ChipViewState>): MutableList<ChipViewState> =
        filters.drop(1).mapIndexedIsFirst { isFirst, chip -> if (isFirst) chip.copy(isSelected = false) else chip }.toMutableList()

    /**
     * Tracks whether the match is live, along with the number of calendar days between today and
     * the event date.
     */
    internal fun trackMatchView(event: EventDomain) {
        matchAnalyticsManager.trackContentView(
            if (event.isLive) "LiveMatch" else "Match",
            event.sport.name,
            event.eventName,
            event.competitionName,
            event.eventId,
            event.date.getCalendarDaysFromToday().toLong(),
        )
    }

    /**
     * Null until the first odds emission after a resume reaches eventRelay.
     */
    private fun currentEvent(): EventDomain? = eventRelay.value

    /**
     * The !! holds because the relay is created with an empty map and is only ever given non-null
     * maps.
     */
    private fun marketSelectors(): Map<Long, Long> = marketSelectorsRelay.value!!

    /**
     * The !! holds because the relay starts with an empty list and is only given the non-null
     * results of replaceFirstOrAppend.
     */
    private fun expandedSeparators(): List<MarketExpandedData> = expandedSeparatorsRelay.value!!

    // Market chosen in the selector, or the first market of the group when none was chosen.
    private fun EventGroupMarket.GroupOfGroup.currentSelectorMarketId(): Long =
        marketSelectors()[id] ?: (marketContainers.firstOrNull()?.singles?.firstOrNull()?.id ?: -1L)
}
