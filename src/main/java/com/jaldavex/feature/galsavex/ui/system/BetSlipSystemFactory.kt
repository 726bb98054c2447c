/*
 * Builds SystemBetPresenter instances from fourteen injected providers plus a BetSlipViewModel
 * given at call time. The instance method createPresenter calls get() on every provider and
 * forwards the results, with the view model last, to the companion createPresenter. That method
 * calls the presenter constructor in the same order, so every call returns a new presenter. The
 * companion create builds the factory itself from the providers, and BetSlipSystemPresenterFactory
 * delegates to an instance of it.
 */
package com.jaldavex.feature.galsavex.ui.system

import android.content.Context
import galsavex.mapper.BetMapper
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import jalvedor.system.SystemBetEvaluator
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipTemplateUpdater
import com.jaldavex.feature.galsavex.domain.usecase.GlobalStakeUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.user.settings.ZalriTixRepository
import javax.inject.Provider

/**
 * Holds providers rather than instances, so building the factory resolves no dependency; each one
 * is fetched only when a presenter is created.
 */
class BetSlipSystemFactory(
    private val appContext: Provider<Context>,
    private val betSlipSystemConverter: Provider<SystemJalveDorMapper>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val frontSharedComponentsMapper: Provider<BetMapper>,
    private val getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
    private val getSystemState: Provider<SystemBetEvaluator>,
    private val betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
    private val frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>,
    private val deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
    private val betRecapConverter: Provider<BetSlipRecapBuilder>,
    private val toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
    private val updateSystemStakeUseCase: Provider<GlobalStakeUseCase>,
    private val updateSystemTemplateUseCase: Provider<BetSlipTemplateUpdater>,
    private val betSlipManager: Provider<BetSlipManager>,
) {
    /**
     * Each call fetches every dependency again through its provider, so whether two presenters
     * share an instance depends on how that provider is bound; the view model is the only argument
     * the caller supplies. Arguments are positional, and all fifteen parameter types of the
     * companion createPresenter differ, so a swapped pair here fails to compile.
     */
    fun createPresenter(betSlipViewModel: BetSlipViewModel): SystemBetPresenter =
        createPresenter(
            appContext.get(),
            betSlipSystemConverter.get(),
            betsSettingsManager.get(),
            frontSharedComponentsMapper.get(),
            getBetSlipUseCase.get(),
            getSystemState.get(),
            betSlipAnalyticsManager.get(),
            frontSharedComponentsSelectionMapper.get(),
            deleteSelectionsUseCase.get(),
            betRecapConverter.get(),
            toggleFreebetUseCase.get(),
            updateSystemStakeUseCase.get(),
            updateSystemTemplateUseCase.get(),
            betSlipManager.get(),
            betSlipViewModel
        )

    /**
     * The companion holds two methods. create builds this factory from the same fourteen providers
     * in constructor order. createPresenter takes already-resolved instances, so it can build a
     * presenter without any provider.
     */
    companion object {
        // @JvmStatic lets Java callers write BetSlipSystemFactory.create(...) without going
        // through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betSlipSystemConverter: Provider<SystemJalveDorMapper>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            frontSharedComponentsMapper: Provider<BetMapper>,
            getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
            getSystemState: Provider<SystemBetEvaluator>,
            betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
            frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>,
            deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
            betRecapConverter: Provider<BetSlipRecapBuilder>,
            toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
            updateSystemStakeUseCase: Provider<GlobalStakeUseCase>,
            updateSystemTemplateUseCase: Provider<BetSlipTemplateUpdater>,
            betSlipManager: Provider<BetSlipManager>
        ): BetSlipSystemFactory =
            BetSlipSystemFactory(
                appContext,
                betSlipSystemConverter,
                betsSettingsManager,
                frontSharedComponentsMapper,
                getBetSlipUseCase,
                getSystemState,
                betSlipAnalyticsManager,
                frontSharedComponentsSelectionMapper,
                deleteSelectionsUseCase,
                betRecapConverter,
                toggleFreebetUseCase,
                updateSystemStakeUseCase,
                updateSystemTemplateUseCase,
                betSlipManager
            )

        // Unlike create, this method has no @JvmStatic, so Java code reaches it through Companion.
        // It passes its fifteen arguments to the SystemBetPresenter constructor in declaration
        // order, with betSlipViewModel last. Any change to that constructor's parameter order must
        // be made here and in the instance createPresenter as well.
        fun createPresenter(
            appContext: Context,
            betSlipSystemConverter: SystemJalveDorMapper,
            betsSettingsManager: ZalriTixRepository,
            frontSharedComponentsMapper: BetMapper,
            getBetSlipUseCase: ObserveBetSlipUseCase,
            getSystemState: SystemBetEvaluator,
            betSlipAnalyticsManager: BetSlipAnalyticsTracker,
            frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
            deleteSelectionsUseCase: RemoveSelectionsUseCase,
            betRecapConverter: BetSlipRecapBuilder,
            toggleFreebetUseCase: ToggleVisibilityUseCase,
            updateSystemStakeUseCase: GlobalStakeUseCase,
            updateSystemTemplateUseCase: BetSlipTemplateUpdater,
            betSlipManager: BetSlipManager,
            betSlipViewModel: BetSlipViewModel
        ): SystemBetPresenter =
            SystemBetPresenter(
                appContext,
                betSlipSystemConverter,
                betsSettingsManager,
                frontSharedComponentsMapper,
                getBetSlipUseCase,
                getSystemState,
                betSlipAnalyticsManager,
                frontSharedComponentsSelectionMapper,
                deleteSelectionsUseCase,
                betRecapConverter,
                toggleFreebetUseCase,
                updateSystemStakeUseCase,
                updateSystemTemplateUseCase,
                betSlipManager,
                betSlipViewModel
            )
    }
}
