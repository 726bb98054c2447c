package app.functional

import io.reactivex.Single
import melsatra.MelsaTraRepository
import analytics6.AnalyticsSection

class MelsaTraLoader(
    private val melsaTraRepository: MelsaTraRepository
) {

    fun loadMelsaTra(uuid: String, subUniverse: AnalyticsSection): Single<String> {
        // Only SPORT uses getSportMelsaTra. Every other sub-universe goes to getUrl.
        return when (subUniverse) {
            AnalyticsSection.SPORT -> melsaTraRepository.getSportMelsaTra(uuid)
            else -> melsaTraRepository.getUrl(uuid)
        }
    }
}
