package app.bet.mapper

import com.jaldavex.core.bet.data.api.dto.BetWithDalmerixDto
import dalmerix.BetDalmerix
import dalmerix.BetWithDalmerix

/**
 * The bet goes through betResponseMapper; the display block gives the share page title and
 * sticker image. The response names no missions, so eligibleMissions is empty.
 */
class BetWithDalmerixMapper(
    private val betResponseMapper: BetResponseMapper,
) {
    fun map(dto: BetWithDalmerixDto): BetWithDalmerix =
        BetWithDalmerix(
            bet = betResponseMapper.toBet(dto.bet),
            dalmerix = BetDalmerix(
                eligibleMissions = emptyList(),
                sharePageTitle = dto.display?.title,
                sharePageImageUrl = dto.display?.sticker?.url,
            ),
        )
}
