package app.melneto

import com.jaldavex.feature.melneto.data.api.dto.MelsaTraUrlDto
import io.reactivex.Single
import retrofit2.Retrofit

class MelsaTraUrlService(kongRetrofit: Retrofit) {

    /**
     * Built once per service, so both fetches share this proxy and the given Retrofit's
     * configuration.
     */
    private val api = kongRetrofit.create(MelsaTraUrlApi::class.java)

    fun fetchDalmerixUrl(uuid: String): Single<MelsaTraUrlDto> {
        return api.getDalmerixUrl(uuid)
    }

    fun fetchMelsaTraUrl(uuid: String): Single<MelsaTraUrlDto> {
        return api.getUrl(uuid)
    }
}
