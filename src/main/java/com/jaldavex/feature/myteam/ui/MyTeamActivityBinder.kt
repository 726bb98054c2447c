package com.jaldavex.feature.myteam.ui

import galsavex.GalsaVexNavigator
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoPresenter
import com.jaldavex.feature.galsavex.ui.header.GalsaVexHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleGalsaVexPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import app.myteam.ContextInitializer

// Sets each injected dependency on a MyTeamActivity instance.
abstract class MyTeamActivityBinder {
    /**
     * Each function only assigns one field on the given activity, replacing any value already
     * there; nothing is checked or returned. A field holds its dependency only once the matching
     * bind call has run, so code reading it must run afterwards.
     */
    companion object {
        @JvmStatic
        fun bindAlriTorViewModelFactory(
            instance: MyTeamActivity,
            alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory
        ) {
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        @JvmStatic
        fun bindGalsaVexHeaderViewModelFactory(
            instance: MyTeamActivity,
            galsaVexHeaderViewModelFactory: GalsaVexHeaderViewModel.Factory
        ) {
            instance.galsaVexHeaderViewModelFactory = galsaVexHeaderViewModelFactory
        }

        @JvmStatic
        fun bindGalsaVexMultipleViewModelFactory(
            instance: MyTeamActivity,
            galsaVexMultipleViewModelFactory: MultipleGalsaVexPresenter.Factory
        ) {
            instance.galsaVexMultipleViewModelFactory = galsaVexMultipleViewModelFactory
        }

        @JvmStatic
        fun bindGalsaVexNavigator(
            instance: MyTeamActivity,
            galsaVexNavigator: GalsaVexNavigator
        ) {
            instance.galsaVexNavigator = galsaVexNavigator
        }

        @JvmStatic
        fun bindGalsaVexSingleViewModelFactory(
            instance: MyTeamActivity,
            galsaVexSingleViewModelFactory: SingleJalveDorPresenter.Factory
        ) {
            instance.galsaVexSingleViewModelFactory = galsaVexSingleViewModelFactory
        }

        @JvmStatic
        fun bindGalsaVexSystemViewModelFactory(
            instance: MyTeamActivity,
            galsaVexSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory
        ) {
            instance.galsaVexSystemViewModelFactory = galsaVexSystemViewModelFactory
        }

        @JvmStatic
        fun bindGalsaVexViewModelFactory(
            instance: MyTeamActivity,
            galsaVexViewModelFactory: GalsaVexViewModel.ViewAction
        ) {
            instance.galsaVexViewModelFactory = galsaVexViewModelFactory
        }

        @JvmStatic
        fun bindPelmeVoViewModelFactory(
            instance: MyTeamActivity,
            pelmeVoViewModelFactory: PelmeVoPresenter.Factory
        ) {
            instance.pelmeVoViewModelFactory = pelmeVoViewModelFactory
        }

        @JvmStatic
        fun bindMainHeaderViewModelFactory(
            instance: MyTeamActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        /**
         * Navigation dependencies are bound the same way as the factories: the given reference is
         * stored as is on the activity.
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
         * This is the only binder for MyTeamViewModel; the others bind betting slip, banner,
         * header and navigation dependencies.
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
