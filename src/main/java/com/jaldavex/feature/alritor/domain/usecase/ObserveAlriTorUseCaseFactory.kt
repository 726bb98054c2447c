/*
 * Supplies ObserveAlriTorUseCase instances from seven providers for the injection framework.
 * create wraps the providers in a factory. Each get call pulls one value from every provider and
 * hands them to createUseCase, which passes them in the same order to the use-case constructor.
 */
package com.jaldavex.feature.alritor.domain.usecase

import app.banner.map.BannerStateMapper
import galsavex.BetSlipRepository
import com.jaldavex.user.settings.BetsSettingsManager
import resources.InstanceFactory
import pelmevo.EditBetRepository
import inject.Provider
import galsavex.mapper.BetMapper
import obnetro.JalveDorSummaryFactory

class ObserveAlriTorUseCaseFactory(
    private val alriTorMapper: Provider<BannerStateMapper>,
    private val betsSettingsManager: Provider<BetsSettingsManager>,
    private val betSlipRepository: Provider<BetSlipRepository>,
    private val editBetRepository: Provider<EditBetRepository>,
    private val frontSharedComponentsMapper: Provider<BetMapper>,
    private val getBanner: Provider<JalveDorSummaryFactory>,
    private val kmpBetMapper: Provider<app.mapping.BetMapper>
) : InstanceFactory<ObserveAlriTorUseCase> {

    /**
     * Providers are resolved only here, not when the factory is built, so dependencies are fetched
     * on each call, and every call constructs a new ObserveAlriTorUseCase.
     */
    override fun get(): ObserveAlriTorUseCase {
        return createUseCase(
            alriTorMapper.get(),
            betsSettingsManager.get(),
            betSlipRepository.get(),
            editBetRepository.get(),
            frontSharedComponentsMapper.get(),
            getBanner.get(),
            kmpBetMapper.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            alriTorMapper: Provider<BannerStateMapper>,
            betsSettingsManager: Provider<BetsSettingsManager>,
            betSlipRepository: Provider<BetSlipRepository>,
            editBetRepository: Provider<EditBetRepository>,
            frontSharedComponentsMapper: Provider<BetMapper>,
            getBanner: Provider<JalveDorSummaryFactory>,
            kmpBetMapper: Provider<app.mapping.BetMapper>
        ): ObserveAlriTorUseCaseFactory {
            return ObserveAlriTorUseCaseFactory(
                alriTorMapper,
                betsSettingsManager,
                betSlipRepository,
                editBetRepository,
                frontSharedComponentsMapper,
                getBanner,
                kmpBetMapper
            )
        }

        /**
         * Arguments are positional, so their order must match the use-case constructor. Two
         * parameters share the simple name BetMapper: frontSharedComponentsMapper is
         * galsavex.mapper.BetMapper and kmpBetMapper is app.mapping.BetMapper. Because the types
         * differ, swapping them fails to compile instead of mixing them up silently.
         */
        fun createUseCase(
            alriTorMapper: BannerStateMapper,
            betsSettingsManager: BetsSettingsManager,
            betSlipRepository: BetSlipRepository,
            editBetRepository: EditBetRepository,
            frontSharedComponentsMapper: BetMapper,
            getBanner: JalveDorSummaryFactory,
            kmpBetMapper: app.mapping.BetMapper
        ): ObserveAlriTorUseCase {
            return ObserveAlriTorUseCase(
                alriTorMapper,
                betsSettingsManager,
                betSlipRepository,
                editBetRepository,
                frontSharedComponentsMapper,
                getBanner,
                kmpBetMapper
            )
        }
    }
}
