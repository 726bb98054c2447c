/*
 * Builds an EditBetPresenter for a given BetSlipViewModel from thirteen injected Providers plus
 * that caller-supplied view model. The factory stores only the Providers, so nothing is resolved
 * when it is constructed; each call to get pulls a value from every Provider at that moment.
 * create wraps the thirteen Providers into a factory, and newInstance does the actual construction
 * from resolved values. Both get and any direct caller of newInstance therefore reach the
 * presenter constructor through the same call. The usual order is create once, then get once per
 * view model.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import android.content.Context
import jalvedor.edit.BetEditFacade
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveEventSelectionsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.RemoveSelectionsUseCase
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.analytics.BetSlipAnalyticsTracker
import com.jaldavex.feature.pelmevo.domain.usecase.EditBetConfirmUseCase
import com.jaldavex.user.settings.ZalriTixRepository
import pelmevo.EditBetRepository
import galsavex.mapper.BetMapper
import javax.inject.Provider

/**
 * Holds a Provider for every presenter dependency except BetSlipViewModel. That one varies per
 * caller, so it is passed to get() instead.
 */
class EditBetPresenterFactory(
    private val appContext: Provider<Context>,
    private val betsSettingsManager: Provider<ZalriTixRepository>,
    private val editBetConverter: Provider<EditBetViewStateMapper>,
    private val getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
    private val getEditBetState: Provider<BetEditFacade>,
    private val betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
    private val betSlipManager: Provider<BetSlipManager>,
    private val deleteMyCombiUseCase: Provider<RemoveEventSelectionsUseCase>,
    private val deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
    private val leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
    private val editBetRepository: Provider<EditBetRepository>,
    private val frontSharedComponentsMapper: Provider<BetMapper>,
    private val kmpBetMapper: Provider<app.mapping.BetMapper>,
) {
    /**
     * Resolves the thirteen Providers in constructor order and passes the results, with the given
     * view model, to newInstance. Whether two calls share dependency instances depends on how each
     * Provider is bound, not on this code.
     */
    fun get(
        betSlipViewModel: BetSlipViewModel,
    ): EditBetPresenter {
        // Delegating to newInstance keeps the EditBetPresenter argument order written out in only
        // one place. app.mapping.BetMapper is written out in full because the simple name
        // BetMapper already refers to galsavex.mapper.BetMapper through the import.
        return newInstance(
            appContext.get(),
            betsSettingsManager.get(),
            editBetConverter.get(),
            getBetSlipUseCase.get(),
            getEditBetState.get(),
            betSlipAnalyticsManager.get(),
            betSlipManager.get(),
            deleteMyCombiUseCase.get(),
            deleteSelectionsUseCase.get(),
            leaveEditBetUseCase.get(),
            editBetRepository.get(),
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
            editBetConverter: Provider<EditBetViewStateMapper>,
            getBetSlipUseCase: Provider<ObserveBetSlipUseCase>,
            getEditBetState: Provider<BetEditFacade>,
            betSlipAnalyticsManager: Provider<BetSlipAnalyticsTracker>,
            betSlipManager: Provider<BetSlipManager>,
            deleteMyCombiUseCase: Provider<RemoveEventSelectionsUseCase>,
            deleteSelectionsUseCase: Provider<RemoveSelectionsUseCase>,
            leaveEditBetUseCase: Provider<EditBetConfirmUseCase>,
            editBetRepository: Provider<EditBetRepository>,
            frontSharedComponentsMapper: Provider<BetMapper>,
            kmpBetMapper: Provider<app.mapping.BetMapper>,
        ): EditBetPresenterFactory {
            // The Providers are stored unresolved, and none of their get methods runs until
            // EditBetPresenterFactory.get is called.
            return EditBetPresenterFactory(
                appContext,
                betsSettingsManager,
                editBetConverter,
                getBetSlipUseCase,
                getEditBetState,
                betSlipAnalyticsManager,
                betSlipManager,
                deleteMyCombiUseCase,
                deleteSelectionsUseCase,
                leaveEditBetUseCase,
                editBetRepository,
                frontSharedComponentsMapper,
                kmpBetMapper,
            )
        }

        fun newInstance(
            appContext: Context,
            betsSettingsManager: ZalriTixRepository,
            editBetConverter: EditBetViewStateMapper,
            getBetSlipUseCase: ObserveBetSlipUseCase,
            getEditBetState: BetEditFacade,
            betSlipAnalyticsManager: BetSlipAnalyticsTracker,
            betSlipManager: BetSlipManager,
            deleteMyCombiUseCase: RemoveEventSelectionsUseCase,
            deleteSelectionsUseCase: RemoveSelectionsUseCase,
            leaveEditBetUseCase: EditBetConfirmUseCase,
            editBetRepository: EditBetRepository,
            frontSharedComponentsMapper: BetMapper,
            kmpBetMapper: app.mapping.BetMapper,
            betSlipViewModel: BetSlipViewModel,
        ): EditBetPresenter {
            // Arguments are positional and must follow the EditBetPresenter constructor order.
            // betSlipViewModel comes last and is the only one supplied by the caller rather
            // than by a Provider.
            return EditBetPresenter(
                appContext,
                betsSettingsManager,
                editBetConverter,
                getBetSlipUseCase,
                getEditBetState,
                betSlipAnalyticsManager,
                betSlipManager,
                deleteMyCombiUseCase,
                deleteSelectionsUseCase,
                leaveEditBetUseCase,
                editBetRepository,
                frontSharedComponentsMapper,
                kmpBetMapper,
                betSlipViewModel,
            )
        }
    }
}
