package app.legal

import com.jaldavex.user.api.LegalContextDto
import io.reactivex.x_2
import retrofit2.http.GET
import retrofit2.http.Headers
internal interface LegalContextApi {

    /**
     * The relative path resolves against the Retrofit base URL.
     */
    @GET("legal/context")
    @Headers("isPublic: true;")
    fun fetchLegalContext(): x_2<LegalContextDto>
}
