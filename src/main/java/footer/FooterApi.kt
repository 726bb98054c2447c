/*
 * Retrofit interface for the footer endpoint: a GET with regulation, language and platform query
 * parameters that emits one parsed FooterApiResponseDto through an RxJava Single.
 */
package footer

import com.jaldavex.feature.data.model.FooterApiResponseDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
interface FooterApi {
  @GET("footer")
  fun getFooter(
    @Query("regulation") regulation: String,
    @Query("language") language: String,
    @Query("platform") platform: String
  ): Single<FooterApiResponseDto>
}
