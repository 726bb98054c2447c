package melsatra

import io.reactivex.Single

/**
 * Gives the reward game page url of a uuid: the sport one, or the one of any other sub-universe.
 */
interface RewardGamePageRepository {

    fun getSportRewardGame(uuid: String): Single<String>

    fun getUrl(uuid: String): Single<String>
}
