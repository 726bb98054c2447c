package melsatra

import io.reactivex.x_2

/**
 * Gives the Melsa Tra page url of a uuid: the sport one, or the one of any other sub-universe.
 */
interface MelsaTraRepository {

    fun getSportMelsaTra(uuid: String): x_2<String>

    fun getUrl(uuid: String): x_2<String>
}
