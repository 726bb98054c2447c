/*
 * Copies a deposit banner DTO field by field into the MissionBannerDeposit model, with no
 * renaming, defaults or checks.
 */
package app.mission.mapping

import com.jaldavex.mission.dto.MissionBannerDepositDto
import com.jaldavex.mission.model.MissionBannerDeposit

fun MissionBannerDepositDto.toMissionBannerDeposit(): MissionBannerDeposit {
    return MissionBannerDeposit(
        backgroundImage = backgroundImage,
        title = title,
        subtitle = subtitle,
        shouldDisplay = shouldDisplay,
        rewardLimit = rewardLimit
    )
}
