package com.jaldavex.evtavio.data.api

import app.bet.report.BetItem
import app.scroll.ScrollController
import com.jaldavex.evtavio.data.api.legacy.EvtaVioScoreboardDataSource
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import io.reactivex.Observable

class EvtaVioScoreboardRouter(
    private val featureFlipManager: FeatureFlipManager,
    private val grpcEvtaVioScoreboardDataSource: GrpcEvtaVioScoreboardDataSourceFactory,
    private val legacyEvtaVioScoreboardDataSource: EvtaVioScoreboardDataSource.Factory,
) {
    /**
     * Emits a new data source each time the flag emits, so subscribers should switch to the latest
     * one. The gRPC source reads the bets stream. The legacy source uses the scroll controller and
     * the bets lambda.
     */
    fun scoreboard(
        scrollController: ScrollController,
        evtaVioObservable: Observable<List<BetItem>>,
        evtaVio: () -> List<BetItem>
    ): Observable<EvtaVioApi> = featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
        .map {
            if (it) {
                grpcEvtaVioScoreboardDataSource.create(evtaVioObservable)
            } else {
                legacyEvtaVioScoreboardDataSource.create(scrollController, evtaVio)
            }
        }
}
