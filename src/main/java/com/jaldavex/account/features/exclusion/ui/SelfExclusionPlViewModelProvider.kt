package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import com.jaldavex.user.SessionManager
import app.exclusion.ExcludeForPeriodUseCase
import app.exclusion.ObserveExclusionsUseCase

/**
 * Keeps one wrapper per dependency and calls get() only inside createViewModel, so nothing is
 * resolved when the provider is built.
 */
public class SelfExclusionPlViewModelProvider(
    private val appContext: n90.a_2<Context>,
    private val userManager: n90.a_2<SessionManager>,
    private val getSelfExclusionReasonsUseCase: n90.a_2<ObserveExclusionsUseCase>,
    private val selfExcludeTemporarilyUseCase: n90.a_2<ExcludeForPeriodUseCase>
) {
    public companion object {
        @JvmStatic
        public fun create(
            appContext: n90.a_2<Context>,
            userManager: n90.a_2<SessionManager>,
            getSelfExclusionReasonsUseCase: n90.a_2<ObserveExclusionsUseCase>,
            selfExcludeTemporarilyUseCase: n90.a_2<ExcludeForPeriodUseCase>
        ): SelfExclusionPlViewModelProvider = SelfExclusionPlViewModelProvider(appContext,
            userManager, getSelfExclusionReasonsUseCase, selfExcludeTemporarilyUseCase)

        /**
         * Builds the view model from already resolved instances; createViewModel passes through
         * here, so constructor argument order lives in one place.
         */
        public fun newSelfExclusionPlViewModel(
            appContext: Context,
            userManager: SessionManager,
            getSelfExclusionReasonsUseCase: ObserveExclusionsUseCase,
            selfExcludeTemporarilyUseCase: ExcludeForPeriodUseCase
        ): SelfExclusionPlViewModel = SelfExclusionPlViewModel(appContext, userManager,
            getSelfExclusionReasonsUseCase, selfExcludeTemporarilyUseCase)
    }

    /**
     * Calls get() on all four wrappers on every call; this class caches none of the results.
     */
    public fun createViewModel(): SelfExclusionPlViewModel = newSelfExclusionPlViewModel(
      appContext.get(),
      userManager.get(),
      getSelfExclusionReasonsUseCase.get(),
      selfExcludeTemporarilyUseCase.get()
    )
}
