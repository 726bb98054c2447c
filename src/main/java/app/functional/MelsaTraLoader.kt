package app.functional

import io.reactivex.x_2
import melsatra.MelsaTraRepository
import universe.SubUniverse

class MelsaTraLoader(
    private val melsaTraRepository: MelsaTraRepository
) {

    fun loadMelsaTra(uuid: String, subUniverse: SubUniverse): x_2<String> {
        // Only SPORT uses getSportMelsaTra. Every other sub-universe goes to getUrl.
        return when (subUniverse) {
            SubUniverse.SPORT -> melsaTraRepository.getSportMelsaTra(uuid)
            else -> melsaTraRepository.getUrl(uuid)
        }
    }
}
