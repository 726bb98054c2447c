/*
 * Drives a leaderboard screen: when created, it fetches the leaderboard details and ranking page 0
 * together, resolves the current player's rank, and folds the result into LeaderboardViewState.
 * Later ranking pages are appended one request at a time. Every state change goes through
 * updateViewState with a function that copies the previous state. The inner reducers read this
 * instance's playerRank and positionBottomSheetState, so those fields must be set before such a
 * reducer is passed to updateViewState. UI events enter only through handleAction, which maps each
 * LeaderboardEvent to one private method.
 */
package com.jaldavex.feature.leaderboard.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.pagecache.PageCacheClearer
import app.pagecache.PageCacheObserver
import app.pagecache.PageCachePresenceChecker
import app.pagecache.PageCacheResolver
import app.pagecache.PageCountObserver
import analytics.leaderboard.LeaderboardAnalytics
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.leaderboard.ui.giftbottomsheet.LeaderboardGiftBottomSheetViewState
import com.jaldavex.feature.leaderboard.ui.header.LeaderboardHeaderViewState
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankViewState
import com.jaldavex.feature.leaderboard.ui.positionbottomsheet.LeaderboardPositionBottomSheetViewState
import com.jaldavex.sdk.extension.orZero
import com.jaldavex.user.SessionManager
import io.reactivex.Single
import viewmodel.AssistedViewModelFactory
import leaderboard.domain.CacheResult
import model.Leaderboard
import model.LeaderboardRank
import model.LeaderboardRanking
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesViewState
import leaderboard.rules.LeaderboardRulesReminderViewState
import state.LegacyVisibilityState

/**
 * View model of the leaderboard screen: loads the details with the first ranking page, then
 * further ranking pages on demand.
 */
class LeaderboardViewModel(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
    getDetailsUseCase: PageCacheObserver,
    private val getRankingUseCase: PageCountObserver,
    getPlayerRankUseCase: PageCacheResolver,
    private val getRulesReminderIsExpandedUseCase: PageCachePresenceChecker,
    private val setRulesReminderIsExpandedUseCase: PageCacheClearer,
    private val converter: LeaderboardUiMapper,
    private val userManager: SessionManager,
    private val analyticsManager: LeaderboardAnalytics
) : ActivityBaseViewModel<LeaderboardViewState, Unit>(appContext, LeaderboardViewState(), savedStateHandle) {

    /**
     * Read from saved state on every access, under the same key that createIdentifierMap writes;
     * an empty string is used when the key is absent.
     */
    private val identifier: String
        get() {
            return savedStateHandle.get<String>("IdentifierKey") ?: ""
        }

    /**
     * Holds this initial value until the first load finds ranks, and is then passed to every
     * list-item mapping, including pages appended later.
     */
    private var playerRank: CacheResult = CacheResult(false, 0, false)
    /**
     * Set when a next-page request starts and cleared by doOnEvent on success or error, so
     * end-reached events that arrive during a request are ignored.
     */
    private var isPageLoading = false
    /**
     * Built once in the initial load and reused whenever the position bottom sheet is shown or
     * hidden, so toggling keeps the same content.
     */
    private var positionBottomSheetState = LeaderboardPositionBottomSheetViewState()

    init {
        val detailsObservable = getDetailsUseCase.observe(identifier)
        val rankingObservable = getRankingUseCase.observePage(identifier, 0)

        // Waits for both the details and the first ranking page; if either fails, only
        // ShowErrorReducer is applied and none of the success block runs.
        val page = Single.zip(
            detailsObservable,
            rankingObservable,
            DetailsAndRankingZipper::zip
        )
            .doOnSubscribe { updateViewState(ShowHeaderLoadingReducer::reduce) }
            .subscribe({ (details, ranking) ->
                val header = converter.mapHeader(details)
                // Rules start hidden; the reminder and header events toggle this visibility later.
                val rules = LegacyVisibilityState(visible = false, data = converter.mapRules(details))
                // The rules section mapping also receives whether the cache checker holds an entry
                // for this leaderboard.
                val legacyRules = converter.mapRulesSection(details, getRulesReminderIsExpandedUseCase.isCached(details.identifier))

                // An empty first page shows the empty state with header and rules, skips rank
                // resolution, and leaves playerRank at its initial value.
                if (ranking.ranks.isEmpty()) {
                        updateViewState(ShowContentReducer(header, rules, legacyRules)::reduce)
                } else {
                    // The current player is looked up in the details' ranks, not in the ranking
                    // page; if absent, a default rank is built from the logged-in user's first
                    // name (empty when there is no session) with position 0 and no rewards.
                    val user =
                        details.ranks.firstOrNull { rank -> rank.isCurrentPlayer }
                            ?: LeaderboardRank(
                                userManager.loggedInSession?.user?.firstName.orEmpty(),
                                0,
                                0,
                                isCurrentPlayer = true,
                                remainingPositions = 0,
                                rewards = emptyList()
                            )

                    // Both fields are assigned before the reducer runs, because ShowRankingReducer
                    // reads playerRank and positionBottomSheetState from this instance.
                    playerRank = getPlayerRankUseCase.resolve(details.identifier, user.position)
                    val item = converter.mapListItem(user, playerRank)
                    positionBottomSheetState = converter.mapPositionBottomSheet(details, playerRank)
                    updateViewState(ShowRankingReducer(header, rules, legacyRules, ranking, item)::reduce)
                }
            }, { updateViewState(ShowErrorReducer::reduce) })

        addDisposable(page)
    }

    private fun setRulesReminderVisible(visible: Boolean) {
        updateViewState(SetRulesReminderVisibleReducer(visible)::reduce)
    }

    /**
     * Starts a request only when none is in flight; the flag is set before subscribing, so a
     * second end-reached event during the request does nothing.
     */
    private fun loadNextPage(nextPageNumber: Int) {
        if (!isPageLoading) {
            isPageLoading = true

            // On subscribe the last-rank loading indicator is shown; success appends the page,
            // failure only hides that indicator and keeps earlier items.
            val page = getRankingUseCase.observePage(identifier, nextPageNumber)
                .doOnSubscribe { updateViewState(ClearPageLoadingReducer::reduce) }
                .doOnEvent { _, _ -> isPageLoading = false }
                .subscribe(
                    { ranking: LeaderboardRanking ->
                        updateViewState(AppendRankingPageReducer(ranking, nextPageNumber)::reduce)
                    },
                    { updateViewState(ClearLoadingReducer::reduce) }
                )
            addDisposable(page)
        }
    }

    /**
     * Replaces whatever bottom sheet is set, a gift sheet included, with the position sheet built
     * during the initial load.
     */
    private fun showPositionBottomSheet() {
        updateViewState { state: LeaderboardViewState ->
            state.copy(
                bottomSheet = BottomSheetContent.AroundPlayerPosition(
                    show = true,
                    viewState = positionBottomSheetState
                )
            )
        }
    }

    /**
     * Hiding keeps the position content and only clears show, so the same viewState can be shown
     * again.
     */
    private fun hidePositionBottomSheet() {
        updateViewState { state: LeaderboardViewState ->
            state.copy(
                bottomSheet = BottomSheetContent.AroundPlayerPosition(
                    show = false,
                    viewState = positionBottomSheetState
                )
            )
        }
    }

    /**
     * Logs the tooltip click for this leaderboard before making rulesViewState visible.
     */
    private fun showRulesReminder() {
        analyticsManager.trackTooltipChallengeClicked(identifier)
        setRulesReminderVisible(true)
    }

    private fun showGiftBottomSheet(giftUrl: String, description: String) {
        updateViewState(ShowGiftReducer(giftUrl, description)::reduce)
    }

    override fun trackScreen() {
        super.trackScreen()
        // The screen name is sent after the base class tracking has run.
        analyticsManager.trackOpenScreen("Missions/LeaderboardRanking")
    }

    /**
     * Single entry point for UI events; each case calls one private method, and
     * OnRankingEndReached passes on the page number that the UI requests.
     */
    fun handleAction(action: LeaderboardEvent) {
        when (action) {
            is LeaderboardEvent.OnGiftClick -> showGiftBottomSheet(action.imageUrl, action.description)
            LeaderboardEvent.OnLoadMore -> showPositionBottomSheet()
            LeaderboardEvent.OnRefresh -> hidePositionBottomSheet()
            LeaderboardEvent.OnBackClick -> showRulesReminder()
            LeaderboardEvent.OnHeaderClick -> setRulesReminderVisible(false)
            is LeaderboardEvent.OnRankingEndReached -> loadNextPage(action.nextPageNumber)
        }
    }

    @Suppress("UNUSED")
    fun interface Factory : AssistedViewModelFactory<LeaderboardViewModel>

    companion object {
        /**
         * Produces saved-state arguments under the key that the identifier getter reads, so both
         * must change together.
         */
        fun createIdentifierMap(identifier: String) =
            mapOf("IdentifierKey" to identifier)
    }

    /**
     * Pairs the two results so the subscriber can destructure details and ranking.
     */
    private object DetailsAndRankingZipper {
        fun zip(
            details: Leaderboard,
            ranking: LeaderboardRanking
        ): Pair<Leaderboard, LeaderboardRanking> =
            Pair(details, ranking)
    }

    /**
     * Applied on subscribe of the initial load; shows both screen and header loading and hides the
     * empty state.
     */
    private object ShowHeaderLoadingReducer {
        fun reduce(state: LeaderboardViewState): LeaderboardViewState =
            state.copy(
                isLoadingVisible = true,
                isEmptyVisible = false,
                headerViewState = state.headerViewState.copy(isLoadingVisible = true)
            )
    }

    private class ShowContentReducer(
        private val headerViewState: LeaderboardHeaderViewState,
        private val rulesViewState: LegacyVisibilityState<LeaderboardRulesViewState>,
        private val rulesReminderViewState: LegacyVisibilityState<LeaderboardRulesReminderViewState>
    ) {
        /**
         * Used when page 0 has no ranks: loading is turned off, the empty state on, and ranking
         * fields are left as they were.
         */
        fun reduce(state: LeaderboardViewState): LeaderboardViewState =
            state.copy(
                isLoadingVisible = false,
                isEmptyVisible = true,
                headerViewState = headerViewState,
                rulesViewState = rulesViewState,
                rulesReminderViewState = rulesReminderViewState,
            )
    }

    private inner class ShowRankingReducer(
        private val headerViewState: LeaderboardHeaderViewState,
        private val rulesViewState: LegacyVisibilityState<LeaderboardRulesViewState>,
        private val rulesReminderViewState: LegacyVisibilityState<LeaderboardRulesReminderViewState>,
        private val ranking: LeaderboardRanking,
        private val playerRankViewState: LeaderboardRankViewState
    ) {
        /**
         * currentPlayerIndex is -1 when the player is not on page 0, which
         * AppendRankingPageReducer later checks. orZero turns a missing next page number into 0
         * with hasNextPage false; for example null gives 0 and false, and 2 gives 2 and true.
         */
        fun reduce(state: LeaderboardViewState): LeaderboardViewState {
            val items = converter.mapListItems(ranking.ranks, playerRank)
            val playerIndex = ranking.ranks.indexOfFirst { rank -> rank.isCurrentPlayer }

            return state.copy(
                isLoadingVisible = false,
                isEmptyVisible = false,
                headerViewState = headerViewState,
                rulesViewState = rulesViewState,
                rulesReminderViewState = rulesReminderViewState,
                ranking = items,
                currentPlayerRanking = playerRankViewState,
                currentPlayerIndex = playerIndex,
                bottomSheet = BottomSheetContent.AroundPlayerPosition(
                    show = false,
                    viewState = positionBottomSheetState
                ),
                nextPageNumber = ranking.nextPageNumber.orZero(),
                hasNextPage = ranking.nextPageNumber != null,
                isLastRankLoadingVisible = false,
            )
        }
    }

    private object ShowErrorReducer {
        fun reduce(state: LeaderboardViewState): LeaderboardViewState =
            state.copy(
                isLoadingVisible = true,
                isEmptyVisible = false,
                isLastRankLoadingVisible = false,
            )
    }

    private class SetRulesReminderVisibleReducer(
        private val visible: Boolean
    ) {
        /**
         * Changes only the visible flag of rulesViewState and keeps its data.
         */
        fun reduce(state: LeaderboardViewState): LeaderboardViewState =
            state.copy(rulesViewState = state.rulesViewState.copy(visible = visible))
    }

    private object ClearPageLoadingReducer {
        /**
         * Turns on the loading indicator at the end of the list while a page request is open.
         */
        fun reduce(state: LeaderboardViewState): LeaderboardViewState =
            state.copy(isLastRankLoadingVisible = true)
    }

    private inner class AppendRankingPageReducer(
        private val ranking: LeaderboardRanking,
        private val nextPageNumber: Int
    ) {
        fun reduce(state: LeaderboardViewState): LeaderboardViewState {
            val items = state.ranking + converter.mapListItems(ranking.ranks, playerRank)
            // The index stays absolute across pages: if the player was not found yet and sits at
            // index 3 of a page appended after 20 items, the index becomes 23; -1 is kept when
            // this page lacks them too, and an index already found is never replaced.
            val playerIndex =
                if (state.currentPlayerIndex == -1) {
                    ranking.ranks.indexOfFirst { rank -> rank.isCurrentPlayer }
                        .let { index -> if (index == -1) index else state.ranking.size + index }
                } else {
                    state.currentPlayerIndex
                }

            // When the page has no next page number, the requested number is kept and hasNextPage
            // becomes false.
            return state.copy(
                ranking = items,
                currentPlayerIndex = playerIndex,
                nextPageNumber = ranking.nextPageNumber ?: nextPageNumber,
                hasNextPage = ranking.nextPageNumber != null,
                isLastRankLoadingVisible = false,
            )
        }
    }

    private object ClearLoadingReducer {
        /**
         * Applied when a page request fails; loaded items and the page number stay unchanged, so
         * the same page can be requested again.
         */
        fun reduce(state: LeaderboardViewState): LeaderboardViewState =
            state.copy(isLastRankLoadingVisible = false)
    }

    private class ShowGiftReducer(
        private val imageUrl: String,
        private val description: String
    ) {
        /**
         * Replaces the position sheet with the gift sheet; the position content is still held in
         * positionBottomSheetState for the next show.
         */
        fun reduce(state: LeaderboardViewState): LeaderboardViewState =
            state.copy(
                bottomSheet = BottomSheetContent.GiftInformation(
                    show = true,
                    viewState = LeaderboardGiftBottomSheetViewState(
                        imageUrl = imageUrl,
                        description = description,
                    )
                )
            )
    }
}
