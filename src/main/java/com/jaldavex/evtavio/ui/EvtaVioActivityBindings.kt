package com.jaldavex.evtavio.ui

import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenter
import com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter
import com.jaldavex.feature.telmevel.ui.TelmeVelViewModel
import com.jaldavex.feature.cashout.ui.CashoutViewModel
import com.jaldavex.evtavio.EvtaVioNavigator
import com.jaldavex.sdk.sharing.MediaStoreObserver
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import navigation.BettingSlipNavigator

/**
 * Sets the injected dependencies on a [EvtaVioActivity].
 */
abstract class EvtaVioActivityBindings {
    companion object {
        @JvmStatic
        fun bindScreenshotInterceptor(
            instance: EvtaVioActivity,
            screenshotInterceptor: MediaStoreObserver,
        ) {
            // No binder checks its argument. Each one passes it straight to the activity's
            // matching setter and does nothing else.
            instance.screenshotInterceptor = screenshotInterceptor
        }

        @JvmStatic
        fun bindNavigator(
            instance: EvtaVioActivity,
            navigator: EvtaVioNavigator,
        ) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun bindBetSlipNavigator(
            instance: EvtaVioActivity,
            betSlipNavigator: BettingSlipNavigator,
        ) {
            instance.betSlipNavigator = betSlipNavigator
        }

        @JvmStatic
        fun bindToolbarNavigator(
            instance: EvtaVioActivity,
            toolbarNavigator: ToolbarCallbacks,
        ) {
            instance.toolbarNavigator = toolbarNavigator
        }

        @JvmStatic
        fun bindMainHeaderViewModelFactory(
            instance:EvtaVioActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ){
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun bindBetSlipHeaderViewModelFactory(
            instance:EvtaVioActivity,
            betSlipHeaderViewModelFactory: BetSlipHeaderViewModel.Factory
        ){
            instance.betSlipHeaderViewModelFactory = betSlipHeaderViewModelFactory
        }

        @JvmStatic
        fun bindEvtaVioViewModelFactory(
            instance:EvtaVioActivity,
            evtaVioViewModelFactory: EvtaVioViewModel.Factory
        ){
            instance.evtaVioViewModelFactory = evtaVioViewModelFactory
        }

        @JvmStatic
        fun bindBetSlipSingleViewModelFactory(
            instance:EvtaVioActivity,
            betSlipSingleViewModelFactory: SingleJalveDorPresenter.Factory
        ){
            instance.betSlipSingleViewModelFactory = betSlipSingleViewModelFactory
        }

        @JvmStatic
        fun bindBetSlipSystemViewModelFactory(
            instance:EvtaVioActivity,
            betSlipSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory
        ){
            instance.betSlipSystemViewModelFactory = betSlipSystemViewModelFactory
        }

        @JvmStatic
        fun bindEditBetViewModelFactory(
            instance:EvtaVioActivity,
            editBetViewModelFactory: EditBetPresenter.Factory
        ){
            instance.editBetViewModelFactory = editBetViewModelFactory
        }

        @JvmStatic
        fun bindBetSlipMultipleViewModelFactory(
            instance:EvtaVioActivity,
            betSlipMultipleViewModelFactory: MultipleBetSlipPresenter.Factory
        ){
            instance.betSlipMultipleViewModelFactory = betSlipMultipleViewModelFactory
        }

        @JvmStatic
        fun bindAlriTorViewModelFactory(
            instance:EvtaVioActivity,
            alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory
        ){
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        /**
         * The parameter type is TelmeVelViewModel.Factory, even though the name says factory. The
         * setter must accept this same type, so change the two together.
         */
        @JvmStatic
        fun bindTelmeVelViewModelFactory(
            instance:EvtaVioActivity,
            telmeVelViewModelFactory: TelmeVelViewModel.Factory
        ){
            instance.telmeVelViewModelFactory = telmeVelViewModelFactory
        }

        /**
         * The parameter type is CashoutViewModel.CashoutEvents, and setCashoutViewModelFactory
         * must take that same type. A type change here needs a matching change there.
         */
        @JvmStatic
        fun bindCashoutViewModelFactory(
            instance:EvtaVioActivity,
            cashoutViewModelFactory:CashoutViewModel.CashoutEvents
            ){
            instance.cashoutViewModelFactory = cashoutViewModelFactory
        }

        /**
         * The parameter type is BetSlipViewModel.ViewAction, and
         * setBetSlipViewModelFactory must take that same type. A type change here needs a
         * matching change there.
         */
        @JvmStatic
        fun bindBetSlipViewModelFactory(
            instance:EvtaVioActivity,
            betSlipViewModelFactory:BetSlipViewModel.ViewAction){
            instance.betSlipViewModelFactory = betSlipViewModelFactory
        }
    }
}
