/*
 * Copies injected dependencies into the fields of a ZenvazaActivity through static setter methods,
 * one per field. Most of the values are factories for the screen's view models and presenters; the
 * others are an ExternalLauncher and a BetSlipNavigator. The abstract class holds no state of its
 * own, so all the work happens in the companion, and each activity field keeps the last value
 * assigned to it.
 */
package com.jaldavex.feature.zenvaza.ui.main

import galsavex.BetSlipNavigator
import com.jaldavex.feature.zenvaza.ui.bet.BetPlacementPresenter
import com.jaldavex.feature.zenvaza.ui.bingo.BingoViewModel
import com.jaldavex.feature.zenvaza.ui.matchended.MatchEndedViewModel
import com.jaldavex.feature.zenvaza.ui.optin.OptInViewModel
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionViewModel
import com.jaldavex.feature.zenvaza.ui.promotion.PromotionPresenter
import com.jaldavex.feature.zenvaza.ui.result.ResultPresenter
import com.jaldavex.feature.zenvaza.ui.rules.RulesViewModel
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsViewModel
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionPresenter

// Injects the dependencies of ZenvazaActivity.
abstract class ZenvazaActivityBindings {

    /**
     * Each method assigns one field on the given ZenvazaActivity and nothing else, so that field
     * stays unset until its method is called. No method depends on another, so the calls can run
     * in any order.
     */
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: ZenvazaActivity,
            viewModelFactory: ZenvazaViewModel.Factory,
        ) {
            // A second call replaces the factory set by the first, and this method keeps no copy
            // of the earlier value.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectPromotionFactory(
            instance: ZenvazaActivity,
            promotionViewModelFactory: PromotionPresenter.AssistedFactory,
        ) {
            // The field is named for a view model factory but receives a
            // PromotionPresenter.AssistedFactory, so the activity field's declared type must
            // accept that factory.
            instance.promotionViewModelFactory = promotionViewModelFactory
        }

        @JvmStatic
        fun injectOptInFactory(
            instance: ZenvazaActivity,
            optInViewModelFactory: OptInViewModel.Factory,
        ) {
            instance.optInViewModelFactory = optInViewModelFactory
        }

        /**
         * The field is called zenvazaNavigator, but it holds an ExternalLauncher.
         */
        @JvmStatic
        fun injectZenvazaNavigator(
            instance: ZenvazaActivity,
            zenvazaNavigator: ExternalLauncher,
        ) {
            instance.zenvazaNavigator = zenvazaNavigator
        }

        @JvmStatic
        fun injectBingoFactory(
            instance: ZenvazaActivity,
            bingoViewModelFactory: BingoViewModel.Factory,
        ) {
            instance.bingoViewModelFactory = bingoViewModelFactory
        }

        @JvmStatic
        fun injectMatchEndedFactory(
            instance: ZenvazaActivity,
            matchEndedViewModelFactory: MatchEndedViewModel.Factory,
        ) {
            instance.matchEndedViewModelFactory = matchEndedViewModelFactory
        }

        @JvmStatic
        fun injectPeriodSelectionFactory(
            instance: ZenvazaActivity,
            periodSelectionViewModelFactory: PeriodSelectionViewModel.Factory,
        ) {
            instance.periodSelectionViewModelFactory = periodSelectionViewModelFactory
        }

        @JvmStatic
        fun injectPlaceBetFactory(
            instance: ZenvazaActivity,
            placeBetViewModelFactory: BetPlacementPresenter.BetPlacementPresenterFactory,
        ) {
            // This follows the promotion factory's pattern: the field name says view model, while
            // the value is a BetPlacementPresenter factory.
            instance.placeBetViewModelFactory = placeBetViewModelFactory
        }

        @JvmStatic
        fun injectResultFactory(
            instance: ZenvazaActivity,
            resultViewModelFactory: ResultPresenter.ResultPresenterAssistedFactory,
        ) {
            // Here too a presenter factory, ResultPresenter.ResultPresenterAssistedFactory, goes
            // into a field named for a view model factory.
            instance.resultViewModelFactory = resultViewModelFactory
        }

        @JvmStatic
        fun injectRulesFactory(
            instance: ZenvazaActivity,
            rulesViewModelFactory: RulesViewModel.Factory,
        ) {
            instance.rulesViewModelFactory = rulesViewModelFactory
        }

        @JvmStatic
        fun injectScorerDetailsFactory(
            instance: ZenvazaActivity,
            scorerDetailsViewModelFactory: ScorerDetailsViewModel.ScorerDetailsViewModelFactory,
        ) {
            instance.scorerDetailsViewModelFactory = scorerDetailsViewModelFactory
        }

        @JvmStatic
        fun injectScorerSelectionFactory(
            instance: ZenvazaActivity,
            scorerSelectionViewModelFactory: ScorerSelectionPresenter.ScorerSelectionPresenterFactory,
        ) {
            // ScorerSelectionPresenter's factory also goes into a field named for a view model
            // factory, like the promotion, bet and result factories.
            instance.scorerSelectionViewModelFactory = scorerSelectionViewModelFactory
        }

        @JvmStatic
        fun injectBetSlipNavigator(
            instance: ZenvazaActivity,
            betSlipNavigator: BetSlipNavigator,
        ) {
            // The parameters have non-null Kotlin types, so a Java caller passing null fails the
            // generated parameter check before this assignment runs, and the field stays as it
            // was.
            instance.betSlipNavigator = betSlipNavigator
        }
    }
}
