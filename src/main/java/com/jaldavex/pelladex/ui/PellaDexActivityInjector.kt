package com.jaldavex.pelladex.ui

import galsavex.GalsaVexNavigator
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoPresenter
import com.jaldavex.feature.galsavex.ui.header.GalsaVexHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleGalsaVexPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter
import com.jaldavex.match.ui.chips.ChipSelectionState
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import match.MatchNavigator
import app.download.ActivityDownloadHandler

/**
 * Field-injection helpers for PellaDexActivity: each function assigns one member of the given
 * instance, so those members must stay assignable from this package.
 */
abstract class PellaDexActivityInjector {

    /**
     * Functions are independent and can run in any order; a member stays unset until its function
     * has been called, so it must not be read before injection.
     */
    companion object {
        @JvmStatic
        fun injectAlriTorViewModelFactory(instance: PellaDexActivity, alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory) {
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        @JvmStatic
        fun injectGalsaVexHeaderViewModelFactory(instance: PellaDexActivity, galsaVexHeaderViewModelFactory: GalsaVexHeaderViewModel.Factory) {
            instance.galsaVexHeaderViewModelFactory = galsaVexHeaderViewModelFactory
        }

        @JvmStatic
        fun injectGalsaVexMultipleViewModelFactory(instance: PellaDexActivity, galsaVexMultipleViewModelFactory: MultipleGalsaVexPresenter.Factory) {
            instance.galsaVexMultipleViewModelFactory = galsaVexMultipleViewModelFactory
        }

        @JvmStatic
        fun injectGalsaVexNavigator(instance: PellaDexActivity, galsaVexNavigator: GalsaVexNavigator) {
            instance.galsaVexNavigator = galsaVexNavigator
        }

        @JvmStatic
        fun injectGalsaVexSingleViewModelFactory(instance: PellaDexActivity, galsaVexSingleViewModelFactory: SingleJalveDorPresenter.Factory) {
            instance.galsaVexSingleViewModelFactory = galsaVexSingleViewModelFactory
        }

        @JvmStatic
        fun injectGalsaVexSystemViewModelFactory(instance: PellaDexActivity, galsaVexSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory) {
            instance.galsaVexSystemViewModelFactory = galsaVexSystemViewModelFactory
        }

        /**
         * Stores the ViewAction it receives in the member galsaVexViewModelFactory; a change to
         * that member's type must change this parameter too.
         */
        @JvmStatic
        fun injectGalsaVexViewModelFactory(instance: PellaDexActivity, galsaVexViewModelFactory: GalsaVexViewModel.ViewAction) {
            instance.galsaVexViewModelFactory = galsaVexViewModelFactory
        }

        /**
         * Takes a ChipSelectionState object directly, not a factory like most siblings, so the
         * activity keeps this same object.
         */
        @JvmStatic
        fun injectChipsViewModel(instance: PellaDexActivity, chipsViewModel: ChipSelectionState) {
            instance.chipsViewModel = chipsViewModel
        }

        @JvmStatic
        fun injectPelmeVoViewModelFactory(instance: PellaDexActivity, pelmeVoViewModelFactory: PelmeVoPresenter.Factory) {
            instance.pelmeVoViewModelFactory = pelmeVoViewModelFactory
        }

        @JvmStatic
        fun injectMainHeaderViewModelFactory(instance: PellaDexActivity, mainHeaderViewModelFactory: MainHeaderViewModel.Factory) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectMatchNavigator(instance: PellaDexActivity, matchNavigator: MatchNavigator) {
            instance.matchNavigator = matchNavigator
        }

        @JvmStatic
        fun injectNavigator(instance: PellaDexActivity, navigator: ActivityDownloadHandler) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectToolbarNavigator(instance: PellaDexActivity, toolbarNavigator: ToolbarCallbacks) {
            instance.toolbarNavigator = toolbarNavigator
        }

        /**
         * The member is named viewModelFactory; renaming it means updating this assignment.
         */
        @JvmStatic
        fun injectPellaDexViewModelFactory(instance: PellaDexActivity, viewModelFactory: PellaDexViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
