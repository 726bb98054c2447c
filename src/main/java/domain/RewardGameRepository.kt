package domain

import app.feedback.MelsaTraUrl
import io.reactivex.x_2

/**
 * The url of a reward game page for a bonus uuid: the dalmerix one or the plain one.
 */
interface RewardGameRepository {
    fun getDalmerixUrl(uuid: String): x_2<MelsaTraUrl>

    fun getUrl(uuid: String): x_2<MelsaTraUrl>
}
