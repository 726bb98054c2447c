/*
 * Retrofit endpoint that fetches the legal context DTO with GET legal/context, sending an isPublic
 * header.
 */
package app.legal

import com.jaldavex.user.api.LegalContextDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
internal interface LegalContextApi {

    @GET("legal/context")
    @Headers("isPublic: true;")
    fun fetchLegalContext(): Single<LegalContextDto>
}
