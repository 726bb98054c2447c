/*
 * Builds LeaderboardViewModel instances from nine injected Providers plus a SavedStateHandle that
 * the caller supplies on each call. The static create only stores the Providers in a new factory
 * and resolves none of them. Each createViewModel call then pulls every dependency with get() and
 * hands them, with the handle, to the companion overload, which just calls the
 * LeaderboardViewModel constructor. The argument order in both overloads has to follow that
 * constructor's parameter order.
 */
package com.jaldavex.feature.leaderboard.ui

import android.content.Context
import analytics.leaderboard.LeaderboardAnalytics
import androidx.lifecycle.SavedStateHandle
import app.pagecache.PageCacheClearer
import app.pagecache.PageCachePresenceChecker
import app.pagecache.PageCacheObserver
import app.pagecache.PageCacheResolver
import app.pagecache.PageCountObserver
import com.jaldavex.user.SessionManager
import javax.inject.Provider

/**
 * Keeps Providers instead of instances, so no dependency is obtained until a ViewModel is
 * requested.
 */
internal class LeaderboardViewModelFactory(
    private val appContext: Provider<Context>,
    private val getDetailsUseCase: Provider<PageCacheObserver>,
    private val getRankingUseCase: Provider<PageCountObserver>,
    private val getPlayerRankUseCase: Provider<PageCacheResolver>,
    private val getRulesReminderIsExpandedUseCase: Provider<PageCachePresenceChecker>,
    private val setRulesReminderIsExpandedUseCase: Provider<PageCacheClearer>,
    private val converter: Provider<LeaderboardUiMapper>,
    private val userManager: Provider<SessionManager>,
    private val analyticsManager: Provider<LeaderboardAnalytics>
) {
    /**
     * Calls get() on all nine Providers every time, so each new ViewModel receives whatever the
     * Providers yield at that moment. Arguments are evaluated before the call, so a failing get()
     * stops creation before the constructor runs.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): LeaderboardViewModel {
        // The qualified call goes to the companion's ten-argument overload, not back to this
        // one-argument method.
        return LeaderboardViewModelFactory.createViewModel(
            appContext.get(),
            savedStateHandle,
            getDetailsUseCase.get(),
            getRankingUseCase.get(),
            getPlayerRankUseCase.get(),
            getRulesReminderIsExpandedUseCase.get(),
            setRulesReminderIsExpandedUseCase.get(),
            converter.get(),
            userManager.get(),
            analyticsManager.get()
        )
    }

    companion object {
        /**
         * Takes already resolved instances, so a ViewModel can be built directly from plain
         * objects without any Provider.
         */
        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            getDetailsUseCase: PageCacheObserver,
            getRankingUseCase: PageCountObserver,
            getPlayerRankUseCase: PageCacheResolver,
            getRulesReminderIsExpandedUseCase: PageCachePresenceChecker,
            setRulesReminderIsExpandedUseCase: PageCacheClearer,
            converter: LeaderboardUiMapper,
            userManager: SessionManager,
            analyticsManager: LeaderboardAnalytics
        ): LeaderboardViewModel = LeaderboardViewModel(
            appContext,
            savedStateHandle,
            getDetailsUseCase,
            getRankingUseCase,
            getPlayerRankUseCase,
            getRulesReminderIsExpandedUseCase,
            setRulesReminderIsExpandedUseCase,
            converter,
            userManager,
            analyticsManager
        )

        /**
         * Static for Java callers. It only stores the Providers and calls none of them.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getDetailsUseCase: Provider<PageCacheObserver>,
            getRankingUseCase: Provider<PageCountObserver>,
            getPlayerRankUseCase: Provider<PageCacheResolver>,
            getRulesReminderIsExpandedUseCase: Provider<PageCachePresenceChecker>,
            setRulesReminderIsExpandedUseCase: Provider<PageCacheClearer>,
            converter: Provider<LeaderboardUiMapper>,
            userManager: Provider<SessionManager>,
            analyticsManager: Provider<LeaderboardAnalytics>
        ): LeaderboardViewModelFactory = LeaderboardViewModelFactory(
            appContext,
            getDetailsUseCase,
            getRankingUseCase,
            getPlayerRankUseCase,
            getRulesReminderIsExpandedUseCase,
            setRulesReminderIsExpandedUseCase,
            converter,
            userManager,
            analyticsManager
        )
    }
}
