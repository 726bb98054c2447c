package com.jaldavex.feature.galsavex.ui.pelmevo

import android.content.Context
import jalvedor.edit.BetEditFacade
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveEventSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.feature.pelmevo.domain.usecase.PelmeVoConfirmUseCase
import com.jaldavex.user.settings.ZalriTixRepository
import pelmevo.PelmeVoRepository
import galsavex.mapper.BetMapper
import javax.inject.Provider

/**
 * Holds a Provider for every presenter dependency except BetSlipViewModel. That one varies per
 * caller, so it is passed to get() instead.
 */
class PelmeVoPresenterFactory(
    private val appContext: Provider<Context>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val pelmeVoConverter: Provider<PelmeVoViewStateMapper>,
    private val getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
    private val getPelmeVoState: Provider<BetEditFacade>,
    private val betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
    private val betSlipManager: Provider<BetSlipManager>,
    private val deleteMyCombiUseCase: Provider<RemoveEventSelectionsUseCase>,
    private val deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
    private val leavePelmeVoUseCase: Provider<PelmeVoConfirmUseCase>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val frontSharedComponentsMapper: Provider<BetMapper>,
    private val kmpBetMapper: Provider<app.mapping.BetMapper>,
) {
    fun get(
        betSlipViewModel: BetSlipViewModel,
    ): PelmeVoPresenter {
        // Each Provider is resolved here, on every call, not in the constructor, so dependencies
        // are fetched only when a presenter is built. Whether each call yields a fresh instance
        // depends on how each binding is scoped.
        return newInstance(
            appContext.get(),
            betsSettingsManager.get(),
            pelmeVoConverter.get(),
            getBetSlipUseCase.get(),
            getPelmeVoState.get(),
            betSlipAnalyticsManager.get(),
            betSlipManager.get(),
            deleteMyCombiUseCase.get(),
            deleteSelectionsUseCase.get(),
            leavePelmeVoUseCase.get(),
            pelmeVoRepository.get(),
            frontSharedComponentsMapper.get(),
            kmpBetMapper.get(),
            betSlipViewModel,
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            betsSettingsManager: Provider<ZalriTixRepository>,
            pelmeVoConverter: Provider<PelmeVoViewStateMapper>,
            getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
            getPelmeVoState: Provider<BetEditFacade>,
            betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
            betSlipManager: Provider<BetSlipManager>,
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
                getBetSlipUseCase,
                getPelmeVoState,
                betSlipAnalyticsManager,
                betSlipManager,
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
            getBetSlipUseCase: ObserveBetSlipUseCase,
            getPelmeVoState: BetEditFacade,
            betSlipAnalyticsManager: BetSlipAnalyticsTracker,
            betSlipManager: BetSlipManager,
            deleteMyCombiUseCase: RemoveEventSelectionsUseCase,
            deleteSelectionsUseCase: RemoveSelectionsUseCase,
            leavePelmeVoUseCase: PelmeVoConfirmUseCase,
            pelmeVoRepository: PelmeVoRepository,
            frontSharedComponentsMapper: BetMapper,
            kmpBetMapper: app.mapping.BetMapper,
            betSlipViewModel: BetSlipViewModel,
        ): PelmeVoPresenter {
            // Arguments are positional and must follow the PelmeVoPresenter constructor order.
            // betSlipViewModel comes last and is the only one supplied by the caller rather
            // than by a Provider.
            return PelmeVoPresenter(
                appContext,
                betsSettingsManager,
                pelmeVoConverter,
                getBetSlipUseCase,
                getPelmeVoState,
                betSlipAnalyticsManager,
                betSlipManager,
                deleteMyCombiUseCase,
                deleteSelectionsUseCase,
                leavePelmeVoUseCase,
                pelmeVoRepository,
                frontSharedComponentsMapper,
                kmpBetMapper,
                betSlipViewModel,
            )
        }
    }
}
