/*
 * Fetches a reward game's string for a uuid as a Single: the SPORT section goes through
 * getSportRewardGame, and every other section goes through getUrl.
 */
package app.functional

import io.reactivex.Single
import melsatra.RewardGamePageRepository
import analytics6.AnalyticsSection

class RewardGameLoader(
    private val rewardGamePageRepository: RewardGamePageRepository
) {

    fun loadRewardGame(uuid: String, subUniverse: AnalyticsSection): Single<String> {
        return when (subUniverse) {
            AnalyticsSection.SPORT -> rewardGamePageRepository.getSportRewardGame(uuid)
            else -> rewardGamePageRepository.getUrl(uuid)
        }
    }
}
