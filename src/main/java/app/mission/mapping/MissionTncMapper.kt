/*
 * Copies a terms DTO's title, url, CTA title and rules into MissionTnc unchanged.
 */
package app.mission.mapping

import com.jaldavex.mission.dto.MissionTncDto

fun MissionTncDto.toMissionTnc(): MissionTnc {
    return MissionTnc(
        title = this.title,
        url = this.url,
        ctaTitle = this.ctaTitle,
        rules = this.rules
    )
}
