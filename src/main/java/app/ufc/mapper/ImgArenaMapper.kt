/*
 * Copies the event id and fight id from the DTO's ufcWidget into an ArenaImageInfo.
 */
package app.ufc.mapper

import com.jaldavex.feature.ufccenter.data.dto.ImgArenaDto
import imgarena.ArenaImageInfo

class ImgArenaMapper {

    fun map(dto: ImgArenaDto) = ArenaImageInfo(dto.ufcWidget.eventId, dto.ufcWidget.fightId)
}
