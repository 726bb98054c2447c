/*
 * Picks the scoreboard source for My Bets from a feature flag, emitting a new source each time the
 * flag observable emits. true gives the gRPC source, fed with the bet-list stream. false gives the
 * legacy polling source, which reads bets through the myBets lambda and follows the scroll
 * controller.
 */
package com.jaldavex.evtavio.data.api

import app.bet.report.BetItem
import app.scroll.ScrollController
import com.jaldavex.evtavio.data.api.legacy.MyBetsScoreboardDataSource
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import io.reactivex.Observable

class MyBetsScoreboardRouter(
    private val featureFlipManager: FeatureFlipManager,
    private val grpcMyBetsScoreboardDataSource: GrpcMyBetsScoreboardDataSourceFactory,
    private val legacyMyBetsScoreboardDataSource: MyBetsScoreboardDataSource.Factory,
) {
    fun scoreboard(
        scrollController: ScrollController,
        myBetsObservable: Observable<List<BetItem>>,
        myBets: () -> List<BetItem>
    ): Observable<MyBetsApi> = featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
        .map {
            if (it) {
                grpcMyBetsScoreboardDataSource.create(myBetsObservable)
            } else {
                legacyMyBetsScoreboardDataSource.create(scrollController, myBets)
            }
        }
}
