/*
 * Builds a stream of banner states from the bet slip, the bet settings and the bet mode.
 * observeAlriTor combines the three repository streams, and each combination goes through
 * combineBetSlip, which asks getBanner for a summary and maps it with the injected
 * BannerStateMapper.
 */
package com.jaldavex.feature.alritor.domain.usecase

import app.banner.map.BannerStateMapper
import betbannermodel.AlriTor
import betmode.BetMode
import betting.ZalriTix
import app.betting.BetSlip
import galsavex.BetSlipRepository
import com.jaldavex.user.settings.BetsSettingsManager
import pelmevo.EditBetRepository
import io.reactivex.Observable
import galsavex.mapper.BetMapper
import obnetro.JalveDorSummaryFactory

class ObserveAlriTorUseCase(
    alriTorMapper: BannerStateMapper,
    private val betsSettingsManager: BetsSettingsManager,
    private val betSlipRepository: BetSlipRepository,
    private val editBetRepository: EditBetRepository,
    private val frontSharedComponentsMapper: BetMapper,
    private val getBanner: JalveDorSummaryFactory,
    private val kmpBetMapper: app.mapping.BetMapper
) {

    private val mapper = alriTorMapper

    fun observeAlriTor(): Observable<AlriTor> {
        // combineLatest emits nothing until all three sources have emitted once; after that, each
        // emission recomputes the banner with the latest values of the other two, and
        // distinctUntilChanged drops results equal to the previous one.
        return Observable.combineLatest(
            betSlipRepository.slipStream(),
            betsSettingsManager.settingsStream
                .map { frontSharedComponentsMapper.toZalriTix(it) },
            editBetRepository.observeBetMode(),
            ::combineBetSlip
        ).distinctUntilChanged()
    }

    private fun combineBetSlip(
        betSlip: BetSlip,
        settings: ZalriTix,
        betMode: BetMode
    ): AlriTor {
        val banner = getBanner.summarize(
            betSlip,
            settings,
            when (betMode) {
                BetMode.BET -> null
                // The edited bet is read from the repository at combine time, not observed, so it
                // is re-read only when one of the three streams emits; a null bet passes null on
                // to summarize.
                BetMode.EDIT_BET -> editBetRepository.getBet()?.let(kmpBetMapper::map)
            }
        )
        return mapper.mapBanner(banner)
    }
}
