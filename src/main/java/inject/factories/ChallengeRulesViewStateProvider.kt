/*
 * Dagger-style factory that produces a MissionUiMapper from nine injected dependencies. The
 * constructor and create() only hold Provider handles, and nothing is resolved until get() runs.
 * get() pulls one instance from each provider and hands them, in the same order, to
 * createViewState, which constructs the mapper. createViewState can also be called directly with
 * already resolved instances, bypassing the providers.
 */
package inject.factories

import android.content.Context
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesConverter
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory
import com.jaldavex.mission.ui.MissionCardStateMapper
import com.jaldavex.mission.ui.reward.RewardViewStateMapper
import app.leaderboard.mission.MissionLeaderboardMapper
import dagger.internal.Factory
import provider.Provider
import talsaria.RewardStateMapper

/**
 * Holds one Provider per MissionUiMapper constructor argument; the parameter order here matches
 * createViewState, and every call passes its arguments positionally in that same order.
 */
public class ChallengeRulesViewStateProvider(
    private val appContext: Provider<Context>,
    private val tncConverter: Provider<TncMapper>,
    private val missionRulesConverter: Provider<MissionRulesMapper>,
    private val leaderboardRulesConverter: Provider<LeaderboardRulesConverter>,
    private val zenvazaChallengeAmountConverter: Provider<AmountStateFactory>,
    private val missionRewardConverter: Provider<RewardViewStateMapper>,
    private val leaderboardCardConverter: Provider<MissionCardStateMapper>,
    private val largeCardRankingMapper: Provider<MissionLeaderboardMapper>,
    private val finishedCardConverter: Provider<RewardStateMapper>
) : Factory<MissionUiMapper> {

    /**
     * Resolves every provider on each call and builds a new MissionUiMapper each time; whether the
     * dependencies themselves are shared depends on what each provider returns.
     */
    override fun get(): MissionUiMapper {
        return ChallengeRulesViewStateProvider.createViewState(
            appContext.get(),
            tncConverter.get(),
            missionRulesConverter.get(),
            leaderboardRulesConverter.get(),
            zenvazaChallengeAmountConverter.get(),
            missionRewardConverter.get(),
            leaderboardCardConverter.get(),
            largeCardRankingMapper.get(),
            finishedCardConverter.get()
        )
    }

    public companion object {

        /**
         * Static entry point that wraps the providers in a factory without calling get() on any of
         * them, so resolution is deferred until the factory's own get().
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            tncConverter: Provider<TncMapper>,
            missionRulesConverter: Provider<MissionRulesMapper>,
            leaderboardRulesConverter: Provider<LeaderboardRulesConverter>,
            zenvazaChallengeAmountConverter: Provider<AmountStateFactory>,
            missionRewardConverter: Provider<RewardViewStateMapper>,
            leaderboardCardConverter: Provider<MissionCardStateMapper>,
            largeCardRankingMapper: Provider<MissionLeaderboardMapper>,
            finishedCardConverter: Provider<RewardStateMapper>
        ): ChallengeRulesViewStateProvider = ChallengeRulesViewStateProvider(
            appContext,
            tncConverter,
            missionRulesConverter,
            leaderboardRulesConverter,
            zenvazaChallengeAmountConverter,
            missionRewardConverter,
            leaderboardCardConverter,
            largeCardRankingMapper,
            finishedCardConverter
        )

        /**
         * Plain construction step shared by get(); it resolves nothing itself, so callers that
         * already hold the nine instances can use it directly.
         */
        fun createViewState(
            appContext: Context,
            tncConverter: TncMapper,
            missionRulesConverter: MissionRulesMapper,
            leaderboardRulesConverter: LeaderboardRulesConverter,
            zenvazaChallengeAmountConverter: AmountStateFactory,
            missionRewardConverter: RewardViewStateMapper,
            leaderboardCardConverter: MissionCardStateMapper,
            largeCardRankingMapper: MissionLeaderboardMapper,
            finishedCardConverter: RewardStateMapper
        ): MissionUiMapper = MissionUiMapper(
            appContext,
            tncConverter,
            missionRulesConverter,
            leaderboardRulesConverter,
            zenvazaChallengeAmountConverter,
            missionRewardConverter,
            leaderboardCardConverter,
            largeCardRankingMapper,
            finishedCardConverter
        )
    }
}
