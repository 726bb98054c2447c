package com.jaldavex.feature.galsavex.ui.pelmevo

import android.content.Context
import jalvedor.edit.BetEditFacade
import com.jaldavex.galsavex.domain.GalsaVexManager
import com.jaldavex.feature.galsavex.domain.usecase.ObserveGalsaVexUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveEventSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.analytics.GalsaVexAnalyticsTracker
import com.jaldavex.feature.pelmevo.domain.usecase.PelmeVoConfirmUseCase
import com.jaldavex.user.settings.ZalriTixRepository
import pelmevo.PelmeVoRepository
import galsavex.mapper.BetMapper
import javax.inject.Provider

/**
 * Holds a Provider for every presenter dependency except GalsaVexViewModel. That one varies per
 * caller, so it is passed to get() instead.
 */
class PelmeVoPresenterFactory(
    private val appContext: Provider<Context>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val pelmeVoConverter: Provider<PelmeVoViewStateMapper>,
    private val getGalsaVexUseCase: Provider<ObserveGalsaVexUseCase>,
    private val getPelmeVoState: Provider<BetEditFacade>,
    private val galsaVexAnalyticsManager: Provider<GalsaVexAnalyticsTracker>,
    private val galsaVexManager: Provider<GalsaVexManager>,
    private val deleteMyCombiUseCase: Provider<RemoveEventSelectionsUseCase>,
    private val deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
    private val leavePelmeVoUseCase: Provider<PelmeVoConfirmUseCase>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val frontSharedComponentsMapper: Provider<BetMapper>,
    private val kmpBetMapper: Provider<app.mapping.BetMapper>,
) {
    fun get(
        galsaVexViewModel: GalsaVexViewModel,
    ): PelmeVoPresenter {
        // Each Provider is resolved here, on every call, not in the constructor, so dependencies
        // are fetched only when a presenter is built. Whether each call yields a fresh instance
        // depends on how each binding is scoped.
        return newInstance(
            appContext.get(),
            betsSettingsManager.get(),
            pelmeVoConverter.get(),
            getGalsaVexUseCase.get(),
            getPelmeVoState.get(),
            galsaVexAnalyticsManager.get(),
            galsaVexManager.get(),
            deleteMyCombiUseCase.get(),
            deleteSelectionsUseCase.get(),
            leavePelmeVoUseCase.get(),
            pelmeVoRepository.get(),
            frontSharedComponentsMapper.get(),
            kmpBetMapper.get(),
            galsaVexViewModel,
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            pelmeVoConverter: Provider<PelmeVoViewStateMapper>,
            getGalsaVexUseCase: Provider<ObserveGalsaVexUseCase>,
            getPelmeVoState: Provider<BetEditFacade>,
            galsaVexAnalyticsManager: Provider<GalsaVexAnalyticsTracker>,
            galsaVexManager: Provider<GalsaVexManager>,
            deleteMyCombiUseCase: Provider<RemoveEventSelectionsUseCase>,
            deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
            leavePelmeVoUseCase: Provider<PelmeVoConfirmUseCase>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            frontSharedComponentsMapper: Provider<BetMapper>,
            kmpBetMapper: Provider<app.mapping.BetMapper>,
        ): PelmeVoPresenterFactory {
            // Only stores the Providers. None is resolved until get() runs.
            return PelmeVoPresenterFactory(
                appContext,
                betsSettingsManager,
                pelmeVoConverter,
                getGalsaVexUseCase,
                getPelmeVoState,
                galsaVexAnalyticsManager,
                galsaVexManager,
                deleteMyCombiUseCase,
                deleteSelectionsUseCase,
                leavePelmeVoUseCase,
                pelmeVoRepository,
                frontSharedComponentsMapper,
                kmpBetMapper,
            )
        }

        /**
         * Builds a presenter from already-resolved instances, skipping the Providers. get()
         * funnels through here, so both paths construct presenters the same way.
         */
        fun newInstance(
            appContext: Context,
            betsSettingsManager: ZalriTixRepository,
            pelmeVoConverter: PelmeVoViewStateMapper,
            getGalsaVexUseCase: ObserveGalsaVexUseCase,
            getPelmeVoState: BetEditFacade,
            galsaVexAnalyticsManager: GalsaVexAnalyticsTracker,
            galsaVexManager: GalsaVexManager,
            deleteMyCombiUseCase: RemoveEventSelectionsUseCase,
            deleteSelectionsUseCase: RemoveSelectionsUseCase,
            leavePelmeVoUseCase: PelmeVoConfirmUseCase,
            pelmeVoRepository: PelmeVoRepository,
            frontSharedComponentsMapper: BetMapper,
            kmpBetMapper: app.mapping.BetMapper,
            galsaVexViewModel: GalsaVexViewModel,
        ): PelmeVoPresenter {
            // Arguments are positional and must follow the PelmeVoPresenter constructor order.
            // galsaVexViewModel comes last and is the only one supplied by the caller rather
            // than by a Provider.
            return PelmeVoPresenter(
                appContext,
                betsSettingsManager,
                pelmeVoConverter,
                getGalsaVexUseCase,
                getPelmeVoState,
                galsaVexAnalyticsManager,
                galsaVexManager,
                deleteMyCombiUseCase,
                deleteSelectionsUseCase,
                leavePelmeVoUseCase,
                pelmeVoRepository,
                frontSharedComponentsMapper,
                kmpBetMapper,
                galsaVexViewModel,
            )
        }
    }
}
