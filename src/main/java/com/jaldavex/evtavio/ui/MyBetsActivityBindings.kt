/*
 * Each companion method writes one argument into one lateinit field of MyBetsActivity, with one
 * method for each of the activity's fifteen injected fields. Each must run before the activity
 * reads that field. For the view-model factories that means before the delegated view models are
 * created at ON_CREATE, and for the navigators before the first effect arrives. JvmStatic makes
 * every method callable from Java as a static member. The class is abstract with no state of its
 * own, and all its work is in the companion.
 */
package com.jaldavex.evtavio.ui

import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenter
import com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter
import com.jaldavex.feature.telmevel.ui.BetCancellationViewModel
import com.jaldavex.feature.cashout.ui.CashoutViewModel
import com.jaldavex.evtavio.MyBetsNavigator
import com.jaldavex.sdk.sharing.MediaStoreObserver
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import navigation.BettingSlipNavigator

/**
 * Sets the injected dependencies on a [MyBetsActivity].
 */
abstract class MyBetsActivityBindings {
    companion object {
        /**
         * The media-store observer is first read in onStart, where its changes trigger filter
         * analytics.
         */
        @JvmStatic
        fun bindScreenshotInterceptor(
            instance: MyBetsActivity,
            screenshotInterceptor: MediaStoreObserver,
        ) {
            instance.screenshotInterceptor = screenshotInterceptor
        }

        /**
         * The navigator is read in the effect handlers that onCreate registers for the bet-slip
         * and bets view models.
         */
        @JvmStatic
        fun bindNavigator(
            instance: MyBetsActivity,
            navigator: MyBetsNavigator,
        ) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun bindBetSlipNavigator(
            instance: MyBetsActivity,
            betSlipNavigator: BettingSlipNavigator,
        ) {
            instance.betSlipNavigator = betSlipNavigator
        }

        /**
         * The toolbar callbacks receive the header view model's effects once onCreate starts
         * observing them.
         */
        @JvmStatic
        fun bindToolbarNavigator(
            instance: MyBetsActivity,
            toolbarNavigator: ToolbarCallbacks,
        ) {
            instance.toolbarNavigator = toolbarNavigator
        }

        /**
         * The header factory must be set before ON_CREATE, because creating the bet-slip header
         * view model also reads mainHeaderViewModel.
         */
        @JvmStatic
        fun bindMainHeaderViewModelFactory(
            instance:MyBetsActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ){
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun bindBetSlipHeaderViewModelFactory(
            instance:MyBetsActivity,
            betSlipHeaderViewModelFactory: BetSlipHeaderViewModel.Factory
        ){
            instance.betSlipHeaderViewModelFactory = betSlipHeaderViewModelFactory
        }

        /**
         * The bets view-model factory receives the tab and bet id read from the intent extras.
         */
        @JvmStatic
        fun bindMyBetsViewModelFactory(
            instance:MyBetsActivity,
            myBetsViewModelFactory: MyBetsViewModel.Factory
        ){
            instance.myBetsViewModelFactory = myBetsViewModelFactory
        }

        /**
         * This factory and the multiple, system and edit-bet factories are bundled into
         * BetSlipFactories in onCreate.
         */
        @JvmStatic
        fun bindBetSlipSingleViewModelFactory(
            instance:MyBetsActivity,
            betSlipSingleViewModelFactory: SingleJalveDorPresenter.Factory
        ){
            instance.betSlipSingleViewModelFactory = betSlipSingleViewModelFactory
        }

        @JvmStatic
        fun bindBetSlipSystemViewModelFactory(
            instance:MyBetsActivity,
            betSlipSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory
        ){
            instance.betSlipSystemViewModelFactory = betSlipSystemViewModelFactory
        }

        @JvmStatic
        fun bindEditBetViewModelFactory(
            instance:MyBetsActivity,
            editBetViewModelFactory: EditBetPresenter.Factory
        ){
            instance.editBetViewModelFactory = editBetViewModelFactory
        }

        @JvmStatic
        fun bindBetSlipMultipleViewModelFactory(
            instance:MyBetsActivity,
            betSlipMultipleViewModelFactory: MultipleBetSlipPresenter.Factory
        ){
            instance.betSlipMultipleViewModelFactory = betSlipMultipleViewModelFactory
        }

        /**
         * The view model from this factory is created at ON_CREATE, and its states are observed in
         * onCreate.
         */
        @JvmStatic
        fun bindAlriTorViewModelFactory(
            instance:MyBetsActivity,
            alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory
        ){
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        /**
         * The parameter type is BetCancellationViewModel.Factory, even though the name says factory. The
         * setter must accept this same type, so change the two together.
         */
        @JvmStatic
        fun bindBetCancellationViewModelFactory(
            instance:MyBetsActivity,
            betCancellationViewModelFactory: BetCancellationViewModel.Factory
        ){
            instance.betCancellationViewModelFactory = betCancellationViewModelFactory
        }

        /**
         * The cashout view model built from this object receives the offers carried by
         * DisplayCashout effects.
         */
        @JvmStatic
        fun bindCashoutViewModelFactory(
            instance:MyBetsActivity,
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
            instance:MyBetsActivity,
            betSlipViewModelFactory:BetSlipViewModel.ViewAction){
            instance.betSlipViewModelFactory = betSlipViewModelFactory
        }
    }
}
