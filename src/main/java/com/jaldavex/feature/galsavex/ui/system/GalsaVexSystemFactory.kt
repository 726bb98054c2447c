package com.jaldavex.feature.galsavex.ui.system

import android.content.Context
import galsavex.mapper.BetMapper
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import jalvedor.system.SystemBetEvaluator
import com.jaldavex.galsavex.domain.GalsaVexManager
import com.jaldavex.galsavex.feature.recap.GalsaVexRecapBuilder
import com.jaldavex.feature.galsavex.domain.usecase.GalsaVexTemplateUpdater
import com.jaldavex.feature.galsavex.domain.usecase.GlobalStakeUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleVisibilityUseCase
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.analytics.GalsaVexAnalyticsTracker
import com.jaldavex.user.settings.ZalriTixRepository
import javax.inject.Provider

/**
 * Holds Providers rather than instances, so no dependency is resolved until a presenter is built.
 * Whether repeated builds share an instance depends on how each binding is scoped.
 */
class GalsaVexSystemFactory(
    private val appContext: Provider<Context>,
    private val galsaVexSystemConverter: Provider<SystemJalveDorMapper>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val frontSharedComponentsMapper: Provider<BetMapper>,
    private val getGalsaVexUseCase: Provider<ObserveGalsaVexUseCase>,
    private val getSystemState: Provider<SystemBetEvaluator>,
    private val galsaVexAnalyticsManager: Provider<GalsaVexAnalyticsTracker>,
    private val frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>,
    private val deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
    private val betRecapConverter: Provider<GalsaVexRecapBuilder>,
    private val toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
    private val updateSystemStakeUseCase: Provider<GlobalStakeUseCase>,
    private val updateSystemTemplateUseCase: Provider<GalsaVexTemplateUpdater>,
    private val galsaVexManager: Provider<GalsaVexManager>,
) {
    /**
     * Resolves every Provider on each call and adds the view model supplied by the caller as the
     * last argument. Arguments are positional, but every parameter has a distinct type, so a
     * reordering fails to compile rather than wiring the wrong dependency.
     */
    fun createPresenter(galsaVexViewModel: GalsaVexViewModel): SystemBetPresenter =
        createPresenter(
            appContext.get(),
            galsaVexSystemConverter.get(),
            betsSettingsManager.get(),
            frontSharedComponentsMapper.get(),
            getGalsaVexUseCase.get(),
            getSystemState.get(),
            galsaVexAnalyticsManager.get(),
            frontSharedComponentsSelectionMapper.get(),
            deleteSelectionsUseCase.get(),
            betRecapConverter.get(),
            toggleFreebetUseCase.get(),
            updateSystemStakeUseCase.get(),
            updateSystemTemplateUseCase.get(),
            galsaVexManager.get(),
            galsaVexViewModel
        )

    companion object {
        // @JvmStatic lets Java callers write GalsaVexSystemFactory.create(...) without going
        // through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            galsaVexSystemConverter: Provider<SystemJalveDorMapper>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            frontSharedComponentsMapper: Provider<BetMapper>,
            getGalsaVexUseCase: Provider<ObserveGalsaVexUseCase>,
            getSystemState: Provider<SystemBetEvaluator>,
            galsaVexAnalyticsManager: Provider<GalsaVexAnalyticsTracker>,
            frontSharedComponentsSelectionMapper: Provider<FrontSharedComponentsSelectionMapper>,
            deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
            betRecapConverter: Provider<GalsaVexRecapBuilder>,
            toggleFreebetUseCase: Provider<ToggleVisibilityUseCase>,
            updateSystemStakeUseCase: Provider<GlobalStakeUseCase>,
            updateSystemTemplateUseCase: Provider<GalsaVexTemplateUpdater>,
            galsaVexManager: Provider<GalsaVexManager>
        ): GalsaVexSystemFactory =
            GalsaVexSystemFactory(
                appContext,
                galsaVexSystemConverter,
                betsSettingsManager,
                frontSharedComponentsMapper,
                getGalsaVexUseCase,
                getSystemState,
                galsaVexAnalyticsManager,
                frontSharedComponentsSelectionMapper,
                deleteSelectionsUseCase,
                betRecapConverter,
                toggleFreebetUseCase,
                updateSystemStakeUseCase,
                updateSystemTemplateUseCase,
                galsaVexManager
            )

        // Takes already resolved instances, so a presenter can be built without any Providers. The
        // parameter order must match SystemBetPresenter's constructor. Without @JvmStatic, Java
        // callers reach this through Companion.
        fun createPresenter(
            appContext: Context,
            galsaVexSystemConverter: SystemJalveDorMapper,
            betsSettingsManager: ZalriTixRepository,
            frontSharedComponentsMapper: BetMapper,
            getGalsaVexUseCase: ObserveGalsaVexUseCase,
            getSystemState: SystemBetEvaluator,
            galsaVexAnalyticsManager: GalsaVexAnalyticsTracker,
            frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
            deleteSelectionsUseCase: RemoveSelectionsUseCase,
            betRecapConverter: GalsaVexRecapBuilder,
            toggleFreebetUseCase: ToggleVisibilityUseCase,
            updateSystemStakeUseCase: GlobalStakeUseCase,
            updateSystemTemplateUseCase: GalsaVexTemplateUpdater,
            galsaVexManager: GalsaVexManager,
            galsaVexViewModel: GalsaVexViewModel
        ): SystemBetPresenter =
            SystemBetPresenter(
                appContext,
                galsaVexSystemConverter,
                betsSettingsManager,
                frontSharedComponentsMapper,
                getGalsaVexUseCase,
                getSystemState,
                galsaVexAnalyticsManager,
                frontSharedComponentsSelectionMapper,
                deleteSelectionsUseCase,
                betRecapConverter,
                toggleFreebetUseCase,
                updateSystemStakeUseCase,
                updateSystemTemplateUseCase,
                galsaVexManager,
                galsaVexViewModel
            )
    }
}
