package app.kong

import app.melneto.MelsaTraUrlService
import retrofit2.Retrofit

/**
 * The Retrofit is only a constructor parameter, so no instance keeps it.
 */
class KongApiClient(kongRetrofit: Retrofit) {
    private val service = MelsaTraUrlService(kongRetrofit)

    fun getSportMelsaTra(uuid: String) = service.fetchDalmerixUrl(uuid)

    fun getUrl(uuid: String) = service.fetchMelsaTraUrl(uuid)
}
