/*
 * Writes dependencies into the fields of a BetBuilderActivity instance, with one static function
 * per field. Each function takes the activity plus one object and assigns that object to a single
 * field, with no checks and no other side effects. @JvmStatic lets Java callers invoke them as
 * static methods of BetBuilderActivityInjector. The fourteen functions each write a different
 * field, so they can be called in any order, and each field's type must accept the parameter type
 * declared here.
 */
package com.jaldavex.pelladex.ui

import galsavex.BetSlipNavigator
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.ui.BetSlipViewModel
import com.jaldavex.feature.galsavex.ui.pelmevo.EditBetPresenter
import com.jaldavex.feature.galsavex.ui.header.BetSlipHeaderViewModel
import com.jaldavex.feature.galsavex.ui.multiple.MultipleBetSlipPresenter
import com.jaldavex.feature.galsavex.ui.single.SingleJalveDorPresenter
import com.jaldavex.feature.galsavex.ui.system.SystemBetPresenter
import com.jaldavex.match.ui.chips.ChipSelectionState
import com.jaldavex.toolbar.MainHeaderViewModel
import com.jaldavex.toolbar.ToolbarCallbacks
import match.MatchNavigator
import app.download.ActivityDownloadHandler

/**
 * Declared abstract and has no instance members, so it serves only as a holder for the companion's
 * functions.
 */
abstract class BetBuilderActivityInjector {

    /**
     * The companion functions need the activity fields to be writable and visible from this
     * package. Renaming or retyping a field in BetBuilderActivity means changing the matching
     * function here too.
     */
    companion object {
        @JvmStatic
        fun injectAlriTorViewModelFactory(instance: BetBuilderActivity, alriTorViewModelFactory: AlriTorViewModel.AlriTorViewModelFactory) {
            instance.alriTorViewModelFactory = alriTorViewModelFactory
        }

        @JvmStatic
        fun injectBetSlipHeaderViewModelFactory(instance: BetBuilderActivity, betSlipHeaderViewModelFactory: BetSlipHeaderViewModel.Factory) {
            instance.betSlipHeaderViewModelFactory = betSlipHeaderViewModelFactory
        }

        @JvmStatic
        fun injectBetSlipMultipleViewModelFactory(instance: BetBuilderActivity, betSlipMultipleViewModelFactory: MultipleBetSlipPresenter.Factory) {
            instance.betSlipMultipleViewModelFactory = betSlipMultipleViewModelFactory
        }

        @JvmStatic
        fun injectBetSlipNavigator(instance: BetBuilderActivity, betSlipNavigator: BetSlipNavigator) {
            instance.betSlipNavigator = betSlipNavigator
        }

        @JvmStatic
        fun injectBetSlipSingleViewModelFactory(instance: BetBuilderActivity, betSlipSingleViewModelFactory: SingleJalveDorPresenter.Factory) {
            instance.betSlipSingleViewModelFactory = betSlipSingleViewModelFactory
        }

        @JvmStatic
        fun injectBetSlipSystemViewModelFactory(instance: BetBuilderActivity, betSlipSystemViewModelFactory: SystemBetPresenter.SystemBetPresenterFactory) {
            instance.betSlipSystemViewModelFactory = betSlipSystemViewModelFactory
        }

        /**
         * Stores the ViewAction it receives in the member betSlipViewModelFactory; a change to
         * that member's type must change this parameter too.
         */
        @JvmStatic
        fun injectBetSlipViewModelFactory(instance: BetBuilderActivity, betSlipViewModelFactory: BetSlipViewModel.ViewAction) {
            instance.betSlipViewModelFactory = betSlipViewModelFactory
        }

        /**
         * Unlike its neighbours, this stores a ChipSelectionState object itself rather than a
         * factory, into the field chipsViewModel.
         */
        @JvmStatic
        fun injectChipsViewModel(instance: BetBuilderActivity, chipsViewModel: ChipSelectionState) {
            instance.chipsViewModel = chipsViewModel
        }

        @JvmStatic
        fun injectEditBetViewModelFactory(instance: BetBuilderActivity, editBetViewModelFactory: EditBetPresenter.Factory) {
            instance.editBetViewModelFactory = editBetViewModelFactory
        }

        @JvmStatic
        fun injectMainHeaderViewModelFactory(instance: BetBuilderActivity, mainHeaderViewModelFactory: MainHeaderViewModel.Factory) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectMatchNavigator(instance: BetBuilderActivity, matchNavigator: MatchNavigator) {
            instance.matchNavigator = matchNavigator
        }

        /**
         * The parameter is an ActivityDownloadHandler, but the field it fills is called navigator.
         * Keep the two in step when either type changes.
         */
        @JvmStatic
        fun injectNavigator(instance: BetBuilderActivity, navigator: ActivityDownloadHandler) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectToolbarNavigator(instance: BetBuilderActivity, toolbarNavigator: ToolbarCallbacks) {
            instance.toolbarNavigator = toolbarNavigator
        }

        /**
         * The BetBuilderViewModel.Factory goes into the field viewModelFactory, whose name has no
         * prefix, unlike the other factory fields.
         */
        @JvmStatic
        fun injectBetBuilderViewModelFactory(instance: BetBuilderActivity, viewModelFactory: BetBuilderViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
