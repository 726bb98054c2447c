/*
 * Static setters that each assign one dependency onto a matching property of a MyTeamActivity
 * instance, one method per property. They sit in the companion with @JvmStatic, so Java code can
 * call them as plain static methods on MyTeamActivityBinder without creating the abstract class.
 * No method checks, copies or returns anything. Calling one again simply overwrites the earlier
 * value. The activity's target properties must be writable from this package for these assignments
 * to compile.
 */
package com.jaldavex.feature.myteam.ui

import galsavex.BetSlipNavigator
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenter
import com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import app.myteam.ContextInitializer

// Sets each injected dependency on a MyTeamActivity instance.
abstract class MyTeamActivityBinder {
    companion object {
        /**
         * Replaces whatever alriTorViewModelFactory held before with the given factory.
         */
        @JvmStatic
        fun bindAlriTorViewModelFactory(
            instance: MyTeamActivity,
            alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory
        ) {
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        /**
         * The header view model factory is stored as given; a null cannot reach it because the
         * parameter type is non-null.
         */
        @JvmStatic
        fun bindBetSlipHeaderViewModelFactory(
            instance: MyTeamActivity,
            betSlipHeaderViewModelFactory: BetSlipHeaderViewModel.Factory
        ) {
            instance.betSlipHeaderViewModelFactory = betSlipHeaderViewModelFactory
        }

        /**
         * The property named for a multiple-bet view model factory is typed as
         * MultipleBetSlipPresenter.Factory, so it holds a presenter factory.
         */
        @JvmStatic
        fun bindBetSlipMultipleViewModelFactory(
            instance: MyTeamActivity,
            betSlipMultipleViewModelFactory: MultipleBetSlipPresenter.Factory
        ) {
            instance.betSlipMultipleViewModelFactory = betSlipMultipleViewModelFactory
        }

        /**
         * Stores the BetSlipNavigator used by the activity's bet-slip property.
         */
        @JvmStatic
        fun bindBetSlipNavigator(
            instance: MyTeamActivity,
            betSlipNavigator: BetSlipNavigator
        ) {
            instance.betSlipNavigator = betSlipNavigator
        }

        /**
         * The single-bet property holds a SingleJalveDorPresenter.Factory, despite its view model
         * name.
         */
        @JvmStatic
        fun bindBetSlipSingleViewModelFactory(
            instance: MyTeamActivity,
            betSlipSingleViewModelFactory: SingleJalveDorPresenter.Factory
        ) {
            instance.betSlipSingleViewModelFactory = betSlipSingleViewModelFactory
        }

        /**
         * The system-bet property takes SystemBetPresenter.SystemBetPresenterFactory, not a type
         * named plain Factory.
         */
        @JvmStatic
        fun bindBetSlipSystemViewModelFactory(
            instance: MyTeamActivity,
            betSlipSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory
        ) {
            instance.betSlipSystemViewModelFactory = betSlipSystemViewModelFactory
        }

        /**
         * The value stored in betSlipViewModelFactory is typed BetSlipViewModel.ViewAction.
         */
        @JvmStatic
        fun bindBetSlipViewModelFactory(
            instance: MyTeamActivity,
            betSlipViewModelFactory: BetSlipViewModel.ViewAction
        ) {
            instance.betSlipViewModelFactory = betSlipViewModelFactory
        }

        /**
         * Assigns the EditBetPresenter.Factory to editBetViewModelFactory.
         */
        @JvmStatic
        fun bindEditBetViewModelFactory(
            instance: MyTeamActivity,
            editBetViewModelFactory: EditBetPresenter.Factory
        ) {
            instance.editBetViewModelFactory = editBetViewModelFactory
        }

        /**
         * Assigns the toolbar header's MainHeaderViewModel.Factory.
         */
        @JvmStatic
        fun bindMainHeaderViewModelFactory(
            instance: MyTeamActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        /**
         * The navigator property is typed ContextInitializer. It is separate from
         * toolbarNavigator, which takes ToolbarCallbacks.
         */
        @JvmStatic
        fun bindNavigator(
            instance: MyTeamActivity,
            navigator: ContextInitializer
        ) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun bindToolbarNavigator(
            instance: MyTeamActivity,
            toolbarNavigator: ToolbarCallbacks
        ) {
            instance.toolbarNavigator = toolbarNavigator
        }

        /**
         * Sets the factory for the screen's own MyTeamViewModel.
         */
        @JvmStatic
        fun bindViewModelFactory(
            instance: MyTeamActivity,
            viewModelFactory: MyTeamViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
