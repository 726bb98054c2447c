package app.melsatra.mapping

import app.feedback.MelsaTraUrl
import com.jaldavex.feature.melneto.data.api.dto.MelsaTraUrlDto

class MelsaTraUrlMapper {
  /**
   * Copies the url as given, with no checks.
   */
  fun toMelsaTraUrl(dto: MelsaTraUrlDto) = MelsaTraUrl(url = dto.url)
}
