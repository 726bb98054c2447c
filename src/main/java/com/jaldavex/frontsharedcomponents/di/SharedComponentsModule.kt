/*
 * Registers the slip computation classes with Koin as singletons. Each one is built the first time
 * it is requested, and that same instance is then injected everywhere. singleOf resolves every
 * constructor parameter from the container, so each dependency must itself be declared in a loaded
 * module, or resolution fails when the class is first requested. Two classes share the simple name
 * SelectionStatusResolver, so the one from jalvedor.system is imported under an alias so that both
 * can be registered.
 */
package com.jaldavex.frontsharedcomponents.di

import app.jalvedor.BettingResultUseCase
import app.jalvedor.BonusEligibility
import app.jalvedor.ComputeSelectionBoostedOddsUseCase
import app.jalvedor.GetBonusPercentageUseCase
import app.jalvedor.MultipleBetValidator
import app.jalvedor.MultipleJalveDorEvaluator
import app.jalvedor.MultipleOddsUseCase
import app.jalvedor.SelectionStatusResolver
import app.winnings.ComputeNoTaxOnStakeBonusUseCase
import app.winnings.ComputeWinningsUseCase
import app.winnings.BetSlipWinningsCalculator
import app.winnings.GetSingleSelectionErrorStatusUseCase
import cyderio.TaxDetailsUseCase
import cyderio.MultipleTaxDetailsUseCase
import cyderio.EditBetTaxDetailsUseCase
import cyderio.SingleTaxDetailsUseCase
import cyderio.SystemTaxDetailsUseCase
import galsavex.tabs.BetSlipTabsCalculator
import jalvedor.edit.BetEditCalculator
import jalvedor.system.GetDefaultSystemTemplateUseCase
import jalvedor.system.SystemBetCombinationsUseCase
import jalvedor.system.SystemBetStakeCalculator
import jalvedor.system.SystemBetSummaryUseCase
import jalvedor.system.SystemBetValidator
import jalvedor.system.SystemBetWinningsCalculator
import jalvedor.system.SystemBetsProvider
import jalvedor.system.SystemTemplatesUseCase
import jalvedor.system.SelectionStatusResolver as SystemSelectionStatusResolver
import obnetro.EditedBetSummaryUseCase
import obnetro.JalveDorSummaryUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import state.JalveDorStateHolder
import taxcalculation.CalculateTaxUseCase
import taxcalculation.GetTaxOnStakeRateUseCase
import taxcalculation.GetTaxOnWinningsRateUseCase

/**
 * The Koin module SharedComponentsInjector starts: every calculator and use case of the slip
 * computations, one instance each, built from their constructors.
 */
internal object SharedComponentsModule {

    /**
     * Declaration order does not set creation order. Koin builds each singleton when it is first
     * resolved and fetches its constructor arguments at that moment, so these entries may depend
     * on each other in any order.
     */
    fun module(): Module = module {
        singleOf(::JalveDorSummaryUseCase)
        singleOf(::EditedBetSummaryUseCase)
        singleOf(::BetSlipTabsCalculator)
        singleOf(::BetSlipWinningsCalculator)
        singleOf(::MultipleJalveDorEvaluator)
        singleOf(::SystemBetSummaryUseCase)
        singleOf(::BetEditCalculator)
        // Because this is a single, every class that receives JalveDorStateHolder shares one
        // holder instance and sees the same state.
        singleOf(::JalveDorStateHolder)
        singleOf(::TaxDetailsUseCase)
        singleOf(::SingleTaxDetailsUseCase)
        singleOf(::MultipleTaxDetailsUseCase)
        singleOf(::SystemTaxDetailsUseCase)
        singleOf(::EditBetTaxDetailsUseCase)
        singleOf(::MultipleOddsUseCase)
        singleOf(::BettingResultUseCase)
        singleOf(::BonusEligibility)
        singleOf(::ComputeSelectionBoostedOddsUseCase)
        singleOf(::GetBonusPercentageUseCase)
        singleOf(::MultipleBetValidator)
        // This is registered under the app.jalvedor type, so injecting that type never yields the
        // system resolver registered below.
        singleOf(::SelectionStatusResolver)
        singleOf(::ComputeWinningsUseCase)
        singleOf(::ComputeNoTaxOnStakeBonusUseCase)
        singleOf(::GetSingleSelectionErrorStatusUseCase)
        singleOf(::CalculateTaxUseCase)
        singleOf(::GetTaxOnStakeRateUseCase)
        singleOf(::GetTaxOnWinningsRateUseCase)
        singleOf(::SystemTemplatesUseCase)
        singleOf(::SystemBetWinningsCalculator)
        singleOf(::SystemBetValidator)
        singleOf(::SystemBetStakeCalculator)
        singleOf(::SystemBetsProvider)
        singleOf(::SystemBetCombinationsUseCase)
        singleOf(::GetDefaultSystemTemplateUseCase)
        // This entry is the aliased jalvedor.system resolver. It has its own type key, so it does
        // not clash with the registration above.
        singleOf(::SystemSelectionStatusResolver)
    }
}
