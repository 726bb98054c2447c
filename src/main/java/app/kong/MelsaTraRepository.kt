package app.kong

import app.melsatra.MelsaTraSource
import app.melsatra.mapper.MelsaTraMapper
import io.reactivex.Single

/**
 * The reward-game urls over the Kong API, each mapped to its url string.
 */
class MelsaTraRepository(
    private val apiClient: KongApiClient,
    private val melsaTraMapper: MelsaTraMapper
) : MelsaTraSource {
    override fun getSportMelsaTra(uuid: String): Single<String> =
        apiClient.getSportMelsaTra(uuid).map { melsaTraMapper.toMelsaTraUrl(it).url }

    override fun getUrl(uuid: String): Single<String> =
        apiClient.getUrl(uuid).map { melsaTraMapper.toMelsaTraUrl(it).url }
}
