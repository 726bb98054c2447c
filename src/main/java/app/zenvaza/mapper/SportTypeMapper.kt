/*
 * Maps the DTO sport to the domain Sport one-to-one; each new value needs its own branch here.
 */
package app.zenvaza.mapper

import app.zenvaza.dto.Sport
import app.dorvelix.Sport as ZenvazaSport

class SportTypeMapper {
    fun map(dto: Sport) =
        when (dto) {
            Sport.RUGBY -> ZenvazaSport.RUGBY
            Sport.FOOTBALL -> ZenvazaSport.FOOTBALL
        }
}
