package domain

import app.feedback.RewardGameUrl
import io.reactivex.Single

/**
 * The url of a reward game page for a bonus uuid: the dalmerix one or the plain one.
 */
interface RewardGameRepository {
    fun getDalmerixUrl(uuid: String): Single<RewardGameUrl>

    fun getUrl(uuid: String): Single<RewardGameUrl>
}
