/*
 * Turns a reward-game url DTO into a RewardGameUrl, keeping only its url.
 */
package app.melsatra.mapping

import app.feedback.RewardGameUrl
import com.jaldavex.feature.melneto.data.api.dto.RewardGameUrlDto

class RewardGameUrlMapper {
  fun toRewardGameUrl(dto: RewardGameUrlDto) = RewardGameUrl(url = dto.url)
}
