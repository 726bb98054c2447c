package app.kong

import app.melsatra.RewardGameSource
import app.melsatra.mapper.RewardGameMapper
import io.reactivex.Single

/**
 * The reward-game urls over the Kong API, each mapped to its url string.
 */
class RewardGamePageRepository(
    private val apiClient: KongApiClient,
    private val rewardGameMapper: RewardGameMapper
) : RewardGameSource {
    override fun getSportRewardGame(uuid: String): Single<String> =
        apiClient.getSportRewardGame(uuid).map { rewardGameMapper.toRewardGameUrl(it).url }

    override fun getUrl(uuid: String): Single<String> =
        apiClient.getUrl(uuid).map { rewardGameMapper.toRewardGameUrl(it).url }
}
