/*
 * Converts a BoostedOddsDto into DorroTiaData and picks the Popular or the Match form according to
 * the DTO subtype. Only the popular form is given a background image URL, which
 * BackgroundImageUrlBuilder derives from the DTO's sportId and selectionId.
 */
package peltarix

import com.jaldavex.feature.peltarix.data.api.dto.BoostedOddsDto

class BoostedOddsMapper(
    private val backgroundMapper: BackgroundImageUrlBuilder
) {
    /**
     * The when is an expression with no else branch, so it must cover every BoostedOddsDto
     * subtype. A new DTO subtype will not compile until it gets a branch here.
     */
    fun map(dto: BoostedOddsDto): DorroTiaData {
        return when (dto) {
            is BoostedOddsDto.PopularDto -> with(dto) {
                // The boosted odds id is set to 0 and maxStake to an empty string here, instead of
                // being taken from the DTO. endDate becomes the countdown date, and
                // displayCompetitionLogo and countryCode are passed on under the new names.
                DorroTiaData.Popular(
                    backgroundUrl = backgroundMapper.getBackgroundUrl(sportId, selectionId),
                    boostedOddsId = 0,
                    selectionId = selectionId,
                    sportId = sportId,
                    competitionId = competitionId,
                    matchId = matchId,
                    title = title,
                    marketName = marketName,
                    selectionName = selectionName,
                    matchName = matchName,
                    matchDate = matchDate,
                    countDownDate = endDate,
                    previousOdds = previousOdds,
                    boostedOdds = boostedOdds,
                    isOutright = isOutright,
                    isLive = isLive,
                    isDisplayCompetitionLogo = displayCompetitionLogo,
                    competitionCountryCode = countryCode,
                    maxStake = "",
                )
            }

            is BoostedOddsDto.MatchDto -> with(dto) {
                // The match form also fixes the id at 0, but it copies maxStake from the DTO. No
                // background URL, countdown or competition logo fields are passed.
                DorroTiaData.Match(
                    boostedOddId = 0,
                    selectionId = selectionId,
                    sportId = sportId,
                    competitionId = competitionId,
                    matchId = matchId,
                    title = title,
                    marketName = marketName,
                    selectionName = selectionName,
                    matchName = matchName,
                    matchDate = matchDate,
                    previousOdds = previousOdds,
                    boostedOdds = boostedOdds,
                    isOutright = isOutright,
                    isLive = isLive,
                    maxStake = maxStake,
                )
            }
        }
    }
}
