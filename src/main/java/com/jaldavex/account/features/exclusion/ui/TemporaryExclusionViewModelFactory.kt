/*
 * Builds TemporaryExclusionViewModel instances from a Context and five injected services, all held
 * as providers, plus a SavedStateHandle supplied at each call. create only stores the providers.
 * createViewModel resolves each provider with get at call time and passes the results, with the
 * handle, to newInstance. newInstance forwards them positionally to the constructor.
 */
package com.jaldavex.account.features.exclusion.ui

import exclusion.analytics.ExclusionAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.user.SessionManager
import javax.inject.Provider
import app.exclusion.ExcludeForPeriodUseCase
import app.exclusion.ExcludeUntilDateUseCase
import app.exclusion.SetExclusionUseCase

/**
 * Holding providers defers resolution, so building this factory creates none of its dependencies.
 */
class TemporaryExclusionViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<ExclusionAnalytics>,
    private val userManager: Provider<SessionManager>,
    private val closeAccountTemporarilyUseCase: Provider<ExcludeUntilDateUseCase>,
    private val selfExcludeTemporarilyUseCase: Provider<ExcludeForPeriodUseCase>,
    private val setLogoutPendingStateUseCase: Provider<SetExclusionUseCase>
) {
    /**
     * Every call resolves all six providers again and yields a new view model; unlike
     * ExclusionViewModelFactory, no header view model is needed.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle) = newInstance(
        appContext.get(),
        analyticsManager.get(),
        userManager.get(),
        closeAccountTemporarilyUseCase.get(),
        selfExcludeTemporarilyUseCase.get(),
        setLogoutPendingStateUseCase.get(),
        savedStateHandle
    )

    companion object {
        // With @JvmStatic, this is a static entry point for Java callers; it stores the providers
        // and nothing more.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<ExclusionAnalytics>,
            userManager: Provider<SessionManager>,
            closeAccountTemporarilyUseCase: Provider<ExcludeUntilDateUseCase>,
            selfExcludeTemporarilyUseCase: Provider<ExcludeForPeriodUseCase>,
            setLogoutPendingStateUseCase: Provider<SetExclusionUseCase>
        ) = TemporaryExclusionViewModelFactory(
            appContext,
            analyticsManager,
            userManager,
            closeAccountTemporarilyUseCase,
            selfExcludeTemporarilyUseCase,
            setLogoutPendingStateUseCase
        )

        // Has no @JvmStatic, so Java reaches it through
        // TemporaryExclusionViewModelFactory.Companion.
        fun newInstance(
            appContext: Context,
            analyticsManager: ExclusionAnalytics,
            userManager: SessionManager,
            closeAccountTemporarilyUseCase: ExcludeUntilDateUseCase,
            selfExcludeTemporarilyUseCase: ExcludeForPeriodUseCase,
            setLogoutPendingStateUseCase: SetExclusionUseCase,
            savedStateHandle: SavedStateHandle
        ) = TemporaryExclusionViewModel(
            appContext,
            analyticsManager,
            userManager,
            closeAccountTemporarilyUseCase,
            selfExcludeTemporarilyUseCase,
            setLogoutPendingStateUseCase,
            savedStateHandle
        )
    }
}
