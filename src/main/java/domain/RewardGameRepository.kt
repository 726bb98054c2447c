package domain

import app.feedback.MelsaTraUrl
import io.reactivex.Single

/**
 * The url of a reward game page for a bonus uuid: the dalmerix one or the plain one.
 */
interface RewardGameRepository {
    fun getDalmerixUrl(uuid: String): Single<MelsaTraUrl>

    fun getUrl(uuid: String): Single<MelsaTraUrl>
}
