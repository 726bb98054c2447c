/*
 * Maps a background's base and lights image sets through toMissionImages, keeping either one null
 * when it is absent.
 */
package mission.mapping

import app.mission.mapping.toMissionImages
import com.jaldavex.mission.dto.ZenvazaBackgroundDto
import com.jaldavex.mission.model.zenvaza.ZenvazaBackground

fun ZenvazaBackgroundDto.toZenvazaBackground(): ZenvazaBackground {
    return ZenvazaBackground(
        base = base?.toMissionImages(),
        lights = lights?.toMissionImages()
    )
}
