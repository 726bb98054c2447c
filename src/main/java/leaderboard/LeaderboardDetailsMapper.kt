package leaderboard

import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardDetailsDto
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardEditorialConditionsRewardDto
import javax.inject.Inject
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRange
import model.Leaderboard
import model.LeaderboardConditionReward
import model.LeaderboardDetails
import model.LeaderboardStatus
import reward.leaderboard.RewardDtoMapper

class LeaderboardDetailsMapper @Inject constructor(
    private val rewardMapper: RewardDtoMapper,
    private val rankingMapper: RankingMapper
) {

    /**
     * Title, player count and ranks come from the display card. A missing image url becomes "" and
     * missing ranks become an empty list.
     */
    fun map(dto: LeaderboardDetailsDto): Leaderboard = with(dto.display.card) {
        Leaderboard(
            identifier = dto.identifier,
            status = mapStatus(dto.status),
            image = dto.display.image.imageUrl ?: "",
            startDate = dto.startDate,
            endDate = dto.endDate,
            title = title,
            playerCount = playerCount,
            ranks = rankingMapper.mapRanks(ranking.orEmpty()),
            details = mapDetails(dto)
        )
    }

    /**
     * Fields without a dto prefix read from the editorial conditions; the bet conditions come from
     * the display's conditions.
     */
    private fun mapDetails(dto: LeaderboardDetailsDto): LeaderboardDetails = with(dto.display.editorialConditions) {
        // Null rules give null; the rule lines are joined one a line.
        LeaderboardDetails(
            rules = rules?.joinToString("\n"),
            event = event,
            betType = betType,
            maximumReward = maxReward,
            conditionRewards = conditionRewards?.let { mapRewards(it) },
            minimumOdds = dto.display.conditions.minimumOdds,
            minimumStake = dto.display.conditions.minimumStake,
            minimumSelection = dto.display.conditions.minimumSelectionCount,
        )
    }

    private fun mapRewards(list: List<LeaderboardEditorialConditionsRewardDto>): List<LeaderboardConditionReward> {
        return list.map { dto ->
            LeaderboardConditionReward(
                range = LeaderboardRange(dto.range.from, dto.range.to),
                rewards = rewardMapper.toLeaderboardRewards(dto.rewards)
            )
        }
    }

    /**
     * There is no else branch, so a status added to the DTO stops this compiling until it is
     * mapped here.
     */
    private fun mapStatus(dto: LeaderboardStatusDto): LeaderboardStatus = when (dto) {
        LeaderboardStatusDto.STARTED -> LeaderboardStatus.STARTED
        LeaderboardStatusDto.FINISHED -> LeaderboardStatus.FINISHED
        LeaderboardStatusDto.EXPIRED -> LeaderboardStatus.EXPIRED
    }
}
