/*
 * Converts challenge details from the API into a MatchState, and the DTO status picks the subtype.
 * Each status builder fills the same shared fields: id, large logo and team icon URLs, conditions,
 * sport, both rewards and background. It then adds its own fields and hands time ranges, bet
 * guesses, rewards and sport to the injected mappers. The builders work independently and keep no
 * state, so a change to a shared field has to be repeated in all five.
 */
package app.zenvaza.mapper

import app.zenvaza.dto.ZenvazaStatus
import app.dorvelix.Conditions
import app.dorvelix.FinalScore
import app.dorvelix.MatchState
import app.dorvelix.ZenvazaBackground
import app.dorvelix.ZenvazaImage
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.ZenvazaDetailsDto

class ZenvazaDetailsMapper(
    private val timeRangeMapper: TimeRangeMapper,
    private val betGuessMapper: BetGuessMapper,
    private val rewardMapper: RewardMapper,
    private val sportTypeMapper: SportTypeMapper
) {

    /**
     * LOST and FINISHED share one builder and differ only by isLost; any status not listed yields
     * null, which callers must handle.
     */
    fun map(zenvazaDetailsDto: ZenvazaDetailsDto): MatchState? {
        return when (zenvazaDetailsDto.status) {
            ZenvazaStatus.OPTED_OUT -> mapOptedOut(zenvazaDetailsDto)
            ZenvazaStatus.STARTED -> mapStarted(zenvazaDetailsDto)
            ZenvazaStatus.PROCESSING -> mapProcessing(zenvazaDetailsDto)
            ZenvazaStatus.READY_TO_CLAIM -> mapReadyToClaim(zenvazaDetailsDto)
            ZenvazaStatus.LOST,
            ZenvazaStatus.FINISHED -> mapFinished(zenvazaDetailsDto)
            else -> null
        }
    }

    /**
     * No background gives null; a background with a missing base or lights still gets a
     * ZenvazaImage whose medium and large are null.
     */
    private fun mapBackground(dto: ZenvazaDetailsDto) =
        dto.background?.let {
            ZenvazaBackground(
                base = ZenvazaImage(
                    medium = it.base?.medium,
                    large = it.base?.large
                ),
                lights = ZenvazaImage(
                    medium = it.lights?.medium,
                    large = it.lights?.large
                )
            )
        }

    /**
     * A null list becomes empty; each DTO guess may expand to several guesses, and these are
     * flattened in their original order.
     */
    private fun mapBetGuesses(dto: ZenvazaDetailsDto) =
        (dto.betGuesses.orEmpty()).flatMap {
            betGuessMapper.toBetGuesses(it)
        }

    /**
     * Copies nine condition fields by name, without defaulting or converting any value.
     */
    private fun mapSummary(dto: ZenvazaDetailsDto) =
        with(dto.conditions) {
            Conditions(
                maxGuesses = maxGuesses,
                marketId = marketId,
                minStake = minStake,
                timeRangeDuration = timeRangeDuration,
                superRewardGuesses = superRewardGuesses,
                tncUrl = tncUrl,
                sportId = sportId,
                competitionId = competitionId,
                matchId = matchId
            )
        }

    // Falls back to 0 - 0 when no final score is known
    private fun mapFinalScore(dto: ZenvazaDetailsDto) =
        dto.finalScore?.let {
            FinalScore(
                homeScore = it.home,
                awayScore = it.away
            )
        } ?: FinalScore(
            homeScore = 0,
            awayScore = 0
        )

    /**
     * Unlike mapFinalScore, this leaves an absent score as null; only the Processing state uses
     * it.
     */
    private fun mapNullableFinalScore(dto: ZenvazaDetailsDto) =
        dto.finalScore?.let {
            FinalScore(
                homeScore = it.home,
                awayScore = it.away
            )
        }

    /**
     * Missing large image URLs become empty strings; isLost is true only for LOST, since map also
     * routes FINISHED here.
     */
    private fun mapFinished(dto: ZenvazaDetailsDto) = MatchState.Finished(
        identifier = dto.challengeId,
        logoUrl = dto.logo.large.orEmpty(),
        iconHomeUrl = dto.iconsHome.large.orEmpty(),
        iconAwayUrl = dto.iconsAway.large.orEmpty(),
        conditions = mapSummary(dto),
        sport = sportTypeMapper.map(dto.sport),
        guessReward = rewardMapper.map(dto.prizePool.guessReward),
        superReward = rewardMapper.map(dto.prizePool.superReward),
        background = mapBackground(dto),
        isLost = dto.status == ZenvazaStatus.LOST,
        score = mapFinalScore(dto),
        betGuesses = mapBetGuesses(dto)
    )

    /**
     * Missing live-or-over and eligible-bet flags default to false; this state maps no bet guesses
     * or score.
     */
    private fun mapOptedOut(dto: ZenvazaDetailsDto) = MatchState.OptedOut(
        identifier = dto.challengeId,
        logoUrl = dto.logo.large.orEmpty(),
        iconHomeUrl = dto.iconsHome.large.orEmpty(),
        iconAwayUrl = dto.iconsAway.large.orEmpty(),
        conditions = mapSummary(dto),
        sport = sportTypeMapper.map(dto.sport),
        guessReward = rewardMapper.map(dto.prizePool.guessReward),
        superReward = rewardMapper.map(dto.prizePool.superReward),
        background = mapBackground(dto),
        matchDate = dto.matchDate,
        matchIsLiveOrOver = dto.matchIsLiveOrOver ?: false,
        hasAnyEligibleBet = dto.hasAnyEligibleBet ?: false
    )

    /**
     * A missing matchId becomes 0, and a missing final score stays null instead of 0 - 0.
     */
    private fun mapProcessing(dto: ZenvazaDetailsDto) = MatchState.Processing(
        identifier = dto.challengeId,
        logoUrl = dto.logo.large.orEmpty(),
        iconHomeUrl = dto.iconsHome.large.orEmpty(),
        iconAwayUrl = dto.iconsAway.large.orEmpty(),
        conditions = mapSummary(dto),
        sport = sportTypeMapper.map(dto.sport),
        guessReward = rewardMapper.map(dto.prizePool.guessReward),
        superReward = rewardMapper.map(dto.prizePool.superReward),
        background = mapBackground(dto),
        betGuesses = mapBetGuesses(dto),
        matchId = dto.matchId ?: 0,
        finalScore = mapNullableFinalScore(dto)
    )

    /**
     * Carries only the shared fields plus bet guesses, with no score, dates or time ranges.
     */
    private fun mapReadyToClaim(dto: ZenvazaDetailsDto) = MatchState.ReadyToClaim(
        identifier = dto.challengeId,
        logoUrl = dto.logo.large.orEmpty(),
        iconHomeUrl = dto.iconsHome.large.orEmpty(),
        iconAwayUrl = dto.iconsAway.large.orEmpty(),
        conditions = mapSummary(dto),
        sport = sportTypeMapper.map(dto.sport),
        guessReward = rewardMapper.map(dto.prizePool.guessReward),
        superReward = rewardMapper.map(dto.prizePool.superReward),
        background = mapBackground(dto),
        betGuesses = mapBetGuesses(dto)
    )

    /**
     * Each time range goes through TimeRangeMapper, and a null list gives an empty one; a missing
     * matchId becomes 0 and a missing live-or-over flag becomes false.
     */
    private fun mapStarted(dto: ZenvazaDetailsDto) = MatchState.Started(
        identifier = dto.challengeId,
        logoUrl = dto.logo.large.orEmpty(),
        iconHomeUrl = dto.iconsHome.large.orEmpty(),
        iconAwayUrl = dto.iconsAway.large.orEmpty(),
        conditions = mapSummary(dto),
        sport = sportTypeMapper.map(dto.sport),
        guessReward = rewardMapper.map(dto.prizePool.guessReward),
        superReward = rewardMapper.map(dto.prizePool.superReward),
        background = mapBackground(dto),
        timeRanges = dto.timeRanges.orEmpty().map { timeRangeMapper.map(it) },
        betGuesses = mapBetGuesses(dto),
        matchId = dto.matchId ?: 0,
        matchDate = dto.matchDate,
        matchIsLiveOrOver = dto.matchIsLiveOrOver ?: false
    )
}
