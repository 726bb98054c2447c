/*
 * Turns a bet guess from the details response into domain bet guesses. toBetGuesses fans one DTO
 * out over its winning time ranges, and every copy is built by mapBetGuess. mapBetGuess copies the
 * fields, converts the status, and passes time ranges and reward details to the injected mappers.
 */
package app.zenvaza.mapper

import app.zenvaza.dto.BetGuessStatusDto
import app.dorvelix.BetGuess
import app.dorvelix.BetGuessStatus
import app.dorvelix.TimeRange2
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.BetGuessDto

class BetGuessMapper(
    private val timeRangeMapper: TimeRangeMapper,
    private val rewardDetailsMapper: RewardDetailsMapper
) {

    // One bet guess per winning time range, or a single one without a winning time range
    fun toBetGuesses(betGuessDto: BetGuessDto): List<BetGuess> {
        // Read once into a local so the null check below can smart-cast it.
        val winningTimeRanges = betGuessDto.winningTimeRanges
        return if (winningTimeRanges != null) {
            // An empty list gives no bet guess at all, unlike a null one, which gives one.
            winningTimeRanges.map {
                // Copies differ only in winningTimeRange; for example, two ranges give two guesses
                // with the same player, ids and status.
                mapBetGuess(
                    betGuessDto = betGuessDto,
                    winningTimeRange = timeRangeMapper.map(it)
                )
            }
        } else {
            listOf(
                mapBetGuess(
                    betGuessDto = betGuessDto,
                    winningTimeRange = null
                )
            )
        }
    }

    /**
     * The when has no else, so a status added to BetGuessStatusDto must be mapped here before this
     * compiles.
     */
    private fun mapStatus(status: BetGuessStatusDto): BetGuessStatus =
        when (status) {
            BetGuessStatusDto.PENDING -> BetGuessStatus.PENDING
            BetGuessStatusDto.VALIDATED -> BetGuessStatus.VALIDATED
            BetGuessStatusDto.MAX_REACHED -> BetGuessStatus.MAX_REACHED
            BetGuessStatusDto.LOST_GUESS -> BetGuessStatus.LOST_GUESS
            BetGuessStatusDto.LOST -> BetGuessStatus.LOST
            BetGuessStatusDto.WON -> BetGuessStatus.WON
        }

    private fun mapBetGuess(
        betGuessDto: BetGuessDto,
        winningTimeRange: TimeRange2?
    ): BetGuess {
        // A missing time range or missing reward details stays null; the mappers run only on
        // present values.
        return BetGuess(
            playerName = betGuessDto.playerName,
            status = mapStatus(betGuessDto.status),
            betId = betGuessDto.betId,
            selectionId = betGuessDto.selectionId,
            timeRange = betGuessDto.timeRange?.let { timeRangeMapper.map(it) },
            rewardDetails = betGuessDto.rewardDetails?.let { rewardDetailsMapper.map(it) },
            winningTimeRange = winningTimeRange
        )
    }
}
