/*
 * Wraps a legacy SelectionDto into a ZenvazaSelection and hands the market selection work to
 * SelectionMapper.
 */
package mirinix.mapping

import app.dorvelix.ZenvazaSelection
import app.offering.market.SelectionMapper
import com.jaldavex.core.offer.data.dto.SelectionDto
import com.jaldavex.sdk.extension.isTrue

class ZenvazaSelectionLegacyMapper(
    private val selectionMapper: SelectionMapper
) {
    /**
     * Always maps with isLive = false, whatever the DTO holds, and isHome goes through isTrue().
     */
    fun map(
        selectionDto: SelectionDto
    ) = ZenvazaSelection(
        selection = selectionMapper.map(selectionDto, isLive = false),
        isHome = selectionDto.isHome.isTrue()
    )
}
