package footer

import com.jaldavex.feature.data.model.FooterApiResponseDto
import io.reactivex.x_2
import app.annotations.f_2
import app.annotations.t_2

interface FooterApi {
  /**
   * The repository always fills platform with "android". Regulation and language come from its
   * config.
   */
  @f_2("footer")
  fun getFooter(
    @t_2("regulation") regulation: String,
    @t_2("language") language: String,
    @t_2("platform") platform: String
  ): x_2<FooterApiResponseDto>
}
