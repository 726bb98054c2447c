/*
 * Builds SelfExclusionPlViewModel instances from four dependencies resolved on demand. The
 * constructor keeps Provider handles for the context, the session manager and two use cases.
 * createViewModel calls get() on each handle when a view model is requested. It passes the results
 * to newSelfExclusionPlViewModel, which hands them to the view model constructor in the same
 * order.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import com.jaldavex.user.SessionManager
import app.exclusion.ExcludeForPeriodUseCase
import app.exclusion.ObserveExclusionsUseCase

public class SelfExclusionPlViewModelProvider(
    private val appContext: javax.inject.Provider<Context>,
    private val userManager: javax.inject.Provider<SessionManager>,
    private val getSelfExclusionReasonsUseCase: javax.inject.Provider<ObserveExclusionsUseCase>,
    private val selfExcludeTemporarilyUseCase: javax.inject.Provider<ExcludeForPeriodUseCase>
) {
    public companion object {
        @JvmStatic
        public fun create(
            appContext: javax.inject.Provider<Context>,
            userManager: javax.inject.Provider<SessionManager>,
            getSelfExclusionReasonsUseCase: javax.inject.Provider<ObserveExclusionsUseCase>,
            selfExcludeTemporarilyUseCase: javax.inject.Provider<ExcludeForPeriodUseCase>
        ): SelfExclusionPlViewModelProvider = SelfExclusionPlViewModelProvider(appContext,
            userManager, getSelfExclusionReasonsUseCase, selfExcludeTemporarilyUseCase)

        public fun newSelfExclusionPlViewModel(
            appContext: Context,
            userManager: SessionManager,
            getSelfExclusionReasonsUseCase: ObserveExclusionsUseCase,
            selfExcludeTemporarilyUseCase: ExcludeForPeriodUseCase
        ): SelfExclusionPlViewModel = SelfExclusionPlViewModel(appContext, userManager,
            getSelfExclusionReasonsUseCase, selfExcludeTemporarilyUseCase)
    }

    /**
     * Every call resolves all four providers again. Whether the new view model shares dependencies
     * with earlier ones therefore depends on how each Provider is scoped.
     */
    public fun createViewModel(): SelfExclusionPlViewModel = newSelfExclusionPlViewModel(
      appContext.get(),
      userManager.get(),
      getSelfExclusionReasonsUseCase.get(),
      selfExcludeTemporarilyUseCase.get()
    )
}
