/*
 * Builds MissionImages from display images, filling a missing large from medium and a missing
 * medium from large. A missing small comes from xsmall, and a missing banner becomes empty.
 */
package app.mission.mapping

import com.jaldavex.mission.dto.MissionDisplayImagesDto
import com.jaldavex.mission.model.MissionImages

fun MissionDisplayImagesDto.toMissionImages(): MissionImages {
    return MissionImages(
        large = large ?: medium,
        medium = medium ?: large,
        small = small ?: xsmall,
        banner = banner.orEmpty()
    )
}
