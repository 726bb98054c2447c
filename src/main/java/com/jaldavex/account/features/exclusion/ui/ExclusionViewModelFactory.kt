/*
 * Builds ExclusionViewModel instances from nine injected services, held as providers, plus a
 * SavedStateHandle and TitleHeaderViewModel supplied at each call. create only stores the
 * providers. createViewModel later calls get on each provider and hands the results, with the two
 * call arguments, to newInstance. newInstance passes them positionally into the ExclusionViewModel
 * constructor. The factory keeps no other state, so it can be called repeatedly, and each call
 * produces a fresh view model.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.toolbar.TitleHeaderViewModel
import com.jaldavex.user.SessionManager
import javax.inject.Provider
import app.exclusion.ClearExclusionsUseCase
import app.exclusion.ExcludeWithReasonUseCase
import app.exclusion.GetActiveExclusionUseCase
import app.exclusion.GetCurrentExclusionUseCase
import app.exclusion.GetExclusionsUseCase
import app.exclusion.ObserveExclusionsUseCase

/**
 * Each field holds a Provider rather than an instance, so nothing is resolved until
 * createViewModel runs.
 */
class ExclusionViewModelFactory(
    private val appContext: Provider<Context>,
    private val featureFlipManager: Provider<FeatureFlipManager>,
    private val getRestrictedAccessRightsUseCase: Provider<GetCurrentExclusionUseCase>,
    private val userManager: Provider<SessionManager>,
    private val getSelfExclusionReasonsUseCase: Provider<ObserveExclusionsUseCase>,
    private val getAccountClosureReasonsUseCase: Provider<GetExclusionsUseCase>,
    private val closeAccountPermanentlyUseCase: Provider<ClearExclusionsUseCase>,
    private val selfExcludePermanentlyUseCase: Provider<ExcludeWithReasonUseCase>,
    private val reactivateAccountUseCase: Provider<GetActiveExclusionUseCase>
) {
    /**
     * Calls get on all nine providers on every invocation, so each view model receives whatever
     * instances the providers yield at that moment; the argument order here must match the
     * parameter order of newInstance.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle, 
        headerViewModel: TitleHeaderViewModel
    ) = newInstance(
        appContext.get(),
        featureFlipManager.get(),
        getRestrictedAccessRightsUseCase.get(),
        userManager.get(),
        getSelfExclusionReasonsUseCase.get(),
        getAccountClosureReasonsUseCase.get(),
        closeAccountPermanentlyUseCase.get(),
        selfExcludePermanentlyUseCase.get(),
        reactivateAccountUseCase.get(),
        savedStateHandle,
        headerViewModel
    )

    companion object {
        // With @JvmStatic, Java callers reach this as ExclusionViewModelFactory.create; it only
        // stores the providers.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            featureFlipManager: Provider<FeatureFlipManager>,
            getRestrictedAccessRightsUseCase: Provider<GetCurrentExclusionUseCase>,
            userManager: Provider<SessionManager>,
            getSelfExclusionReasonsUseCase: Provider<ObserveExclusionsUseCase>,
            getAccountClosureReasonsUseCase: Provider<GetExclusionsUseCase>,
            closeAccountPermanentlyUseCase: Provider<ClearExclusionsUseCase>,
            selfExcludePermanentlyUseCase: Provider<ExcludeWithReasonUseCase>,
            reactivateAccountUseCase: Provider<GetActiveExclusionUseCase>
        ) = ExclusionViewModelFactory(
            appContext,
            featureFlipManager,
            getRestrictedAccessRightsUseCase,
            userManager,
            getSelfExclusionReasonsUseCase,
            getAccountClosureReasonsUseCase,
            closeAccountPermanentlyUseCase,
            selfExcludePermanentlyUseCase,
            reactivateAccountUseCase
        )

        // Takes already-resolved instances and returns a new ExclusionViewModel each time; without
        // @JvmStatic, Java code calls it through ExclusionViewModelFactory.Companion.
        fun newInstance(
            appContext: Context,
            featureFlipManager: FeatureFlipManager,
            getRestrictedAccessRightsUseCase: GetCurrentExclusionUseCase,
            userManager: SessionManager,
            getSelfExclusionReasonsUseCase: ObserveExclusionsUseCase,
            getAccountClosureReasonsUseCase: GetExclusionsUseCase,
            closeAccountPermanentlyUseCase: ClearExclusionsUseCase,
            selfExcludePermanentlyUseCase: ExcludeWithReasonUseCase,
            reactivateAccountUseCase: GetActiveExclusionUseCase,
            savedStateHandle: SavedStateHandle,
            headerViewModel: TitleHeaderViewModel
        ) = ExclusionViewModel(
            appContext,
            featureFlipManager,
            getRestrictedAccessRightsUseCase,
            userManager,
            getSelfExclusionReasonsUseCase,
            getAccountClosureReasonsUseCase,
            closeAccountPermanentlyUseCase,
            selfExcludePermanentlyUseCase,
            reactivateAccountUseCase,
            savedStateHandle,
            headerViewModel
        )
    }
}
