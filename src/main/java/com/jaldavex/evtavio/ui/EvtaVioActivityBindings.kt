package com.jaldavex.evtavio.ui

import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoPresenter
import com.jaldavex.feature.galsavex.ui.header.GalsaVexHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleGalsaVexPresenter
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
            instance.setScreenshotInterceptor(screenshotInterceptor)
        }

        @JvmStatic
        fun bindNavigator(
            instance: EvtaVioActivity,
            navigator: EvtaVioNavigator,
        ) {
            instance.setNavigator(navigator)
        }

        @JvmStatic
        fun bindGalsaVexNavigator(
            instance: EvtaVioActivity,
            galsaVexNavigator: BettingSlipNavigator,
        ) {
            instance.setGalsaVexNavigator(galsaVexNavigator)
        }

        @JvmStatic
        fun bindToolbarNavigator(
            instance: EvtaVioActivity,
            toolbarNavigator: ToolbarCallbacks,
        ) {
            instance.setToolbarNavigator(toolbarNavigator)
        }

        @JvmStatic
        fun bindMainHeaderViewModelFactory(
            instance:EvtaVioActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ){
            instance.setMainHeaderViewModelFactory(mainHeaderViewModelFactory)
        }

        @JvmStatic
        fun bindGalsaVexHeaderViewModelFactory(
            instance:EvtaVioActivity,
            galsaVexHeaderViewModelFactory: GalsaVexHeaderViewModel.Factory
        ){
            instance.setGalsaVexHeaderViewModelFactory(galsaVexHeaderViewModelFactory)
        }

        @JvmStatic
        fun bindEvtaVioViewModelFactory(
            instance:EvtaVioActivity,
            evtaVioViewModelFactory: EvtaVioViewModel.Factory
        ){
            instance.setEvtaVioViewModelFactory(evtaVioViewModelFactory)
        }

        @JvmStatic
        fun bindGalsaVexSingleViewModelFactory(
            instance:EvtaVioActivity,
            galsaVexSingleViewModelFactory: SingleJalveDorPresenter.Factory
        ){
            instance.setGalsaVexSingleViewModelFactory(galsaVexSingleViewModelFactory)
        }

        @JvmStatic
        fun bindGalsaVexSystemViewModelFactory(
            instance:EvtaVioActivity,
            galsaVexSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory
        ){
            instance.setGalsaVexSystemViewModelFactory(galsaVexSystemViewModelFactory)
        }

        @JvmStatic
        fun bindPelmeVoViewModelFactory(
            instance:EvtaVioActivity,
            pelmeVoViewModelFactory: PelmeVoPresenter.Factory
        ){
            instance.setPelmeVoViewModelFactory(pelmeVoViewModelFactory)
        }

        @JvmStatic
        fun bindGalsaVexMultipleViewModelFactory(
            instance:EvtaVioActivity,
            galsaVexMultipleViewModelFactory: MultipleGalsaVexPresenter.Factory
        ){
            instance.setGalsaVexMultipleViewModelFactory(galsaVexMultipleViewModelFactory)
        }

        @JvmStatic
        fun bindAlriTorViewModelFactory(
            instance:EvtaVioActivity,
            alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory
        ){
            instance.setAlriTorViewModelFactory(alriTorViewModelFactory)
        }

        /**
         * The parameter type is TelmeVelViewModel.Intent2, even though the name says factory. The
         * setter must accept this same type, so change the two together.
         */
        @JvmStatic
        fun bindTelmeVelViewModelFactory(
            instance:EvtaVioActivity,
            telmeVelViewModelFactory: TelmeVelViewModel.Intent2
        ){
            instance.setTelmeVelViewModelFactory(telmeVelViewModelFactory)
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
            instance.setCashoutViewModelFactory(cashoutViewModelFactory)
        }

        /**
         * The parameter type is GalsaVexViewModel.ViewAction, and
         * setGalsaVexViewModelFactory must take that same type. A type change here needs a
         * matching change there.
         */
        @JvmStatic
        fun bindGalsaVexViewModelFactory(
            instance:EvtaVioActivity,
            galsaVexViewModelFactory:GalsaVexViewModel.ViewAction){
            instance.setGalsaVexViewModelFactory(galsaVexViewModelFactory)
        }
    }
}
