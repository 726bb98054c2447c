/*
 * Maps the top-bets banner DTO to its model; the model's backgroundImage comes from the DTO's
 * backgroundImageEmotional field, and the other fields copy straight across.
 */
package app.mission.mapping

import com.jaldavex.mission.dto.MissionBannerTopBetsDto
import com.jaldavex.mission.model.MissionBannerTopBets

fun MissionBannerTopBetsDto.toMissionBannerTopBets(): MissionBannerTopBets {
    return MissionBannerTopBets(
        backgroundImage = backgroundImageEmotional,
        shouldDisplay = shouldDisplay,
        applink = applink,
        tooltipUrl = tooltipUrl
    )
}
