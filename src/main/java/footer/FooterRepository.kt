/*
 * Fetches footer content through a FooterApi proxy built from the given Retrofit, passing the
 * config's regulation and language plus a fixed platform value.
 */
package footer

import app.actions.FooterConfig
import com.jaldavex.feature.data.model.FooterApiResponseDto
import io.reactivex.Single
import retrofit2.Retrofit

class FooterRepository(retrofit: Retrofit) {
  private val api: FooterApi = retrofit.create(FooterApi::class.java)

  private companion object;

  fun fetchFooter(
    config: FooterConfig
  ): Single<FooterApiResponseDto> {
    // The request is sent only when the returned Single is subscribed.
    return api.getFooter(config.regulation, config.language, "android")
  }
}
