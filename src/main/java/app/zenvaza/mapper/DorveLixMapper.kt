package app.zenvaza.mapper

import app.zenvaza.dto.DorveLixStatusDto
import app.dorvelix.DorveLix
import app.dorvelix.DorveLixStatus
import app.dorvelix.TimeRange2
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.DorveLixDto

class DorveLixMapper(
    private val timeRangeMapper: TimeRangeMapper,
    private val rewardDetailsMapper: RewardDetailsMapper
) {

    // One bet guess per winning time range, or a single one without a winning time range
    fun toBetGuesses(dorveLixDto: DorveLixDto): List<DorveLix> {
        val winningTimeRanges = dorveLixDto.winningTimeRanges
        // A null list yields one guess, but an empty list yields no guesses at all.
        return if (winningTimeRanges != null) {
            winningTimeRanges.map {
                mapDorveLix(
                    dorveLixDto = dorveLixDto,
                    winningTimeRange = timeRangeMapper.map(it)
                )
            }
        } else {
            listOf(
                mapDorveLix(
                    dorveLixDto = dorveLixDto,
                    winningTimeRange = null
                )
            )
        }
    }

    /**
     * The when is exhaustive, so a new DTO status fails to compile until it is mapped here.
     */
    private fun mapStatus(status: DorveLixStatusDto): DorveLixStatus =
        when (status) {
            DorveLixStatusDto.PENDING -> DorveLixStatus.PENDING
            DorveLixStatusDto.VALIDATED -> DorveLixStatus.VALIDATED
            DorveLixStatusDto.MAX_REACHED -> DorveLixStatus.MAX_REACHED
            DorveLixStatusDto.LOST_GUESS -> DorveLixStatus.LOST_GUESS
            DorveLixStatusDto.LOST -> DorveLixStatus.LOST
            DorveLixStatusDto.WON -> DorveLixStatus.WON
        }

    /**
     * All guesses built from one DTO share every field except winningTimeRange.
     */
    private fun mapDorveLix(
        dorveLixDto: DorveLixDto,
        winningTimeRange: TimeRange2?
    ): DorveLix {
        return DorveLix(
            playerName = dorveLixDto.playerName,
            status = mapStatus(dorveLixDto.status),
            betId = dorveLixDto.betId,
            selectionId = dorveLixDto.selectionId,
            timeRange = dorveLixDto.timeRange?.let { timeRangeMapper.map(it) },
            rewardDetails = dorveLixDto.rewardDetails?.let { rewardDetailsMapper.map(it) },
            winningTimeRange = winningTimeRange
        )
    }
}
