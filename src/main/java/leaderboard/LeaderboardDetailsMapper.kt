package leaderboard

import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardDetailsDto
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardEditorialConditionsRewardDto
import javax.inject.Inject
import leaderboardmodel.Leaderboard
import leaderboardmodel.LeaderboardDetails
import leaderboardmodel.LeaderboardRange
import leaderboardmodel.LeaderboardReward
import leaderboardmodel.LeaderboardStatus
import reward.leaderboard.RewardDtoMapper

class LeaderboardDetailsMapper @Inject constructor(
    private val rewardMapper: RewardDtoMapper,
    private val rankingMapper: RankingMapper
) {

    /**
     * Title, subtitle and ranks come from the display card. A missing image url becomes "" and
     * missing ranks become an empty list.
     */
    fun map(dto: LeaderboardDetailsDto): Leaderboard = with(dto.display.card) {
        Leaderboard(
            identifier = dto.identifier,
            status = mapStatus(dto.status),
            image = dto.display.image.url ?: "",
            beginDate = dto.startDate,
            endDate = dto.endDate,
            title = title,
            subtitle = subtitle,
            leaderboardRanks = rankingMapper.mapRanks(ranks.orEmpty()),
            details = mapDetails(dto)
        )
    }

    /**
     * Fields without a dto prefix read from the editorial conditions: its title feeds rankReward
     * and its header feeds editorialHeader.
     */
    private fun mapDetails(dto: LeaderboardDetailsDto): LeaderboardDetails = with(dto.display.editorialConditions) {
        // Null lines give a null header but an empty mainReward. An empty list gives "" for both.
        LeaderboardDetails(
            header = lines?.joinToString("\n"),
            mainReward = lines?.firstOrNull() ?: "",
            rankReward = title,
            otherRewards = rewards?.let { mapRewards(it) },
            footer = footer,
            editorialHeader = header,
            validity = dto.display.conditions.validity,
            tnc = dto.display.conditions.terms,
            editorialConditions = dto.display.conditions.summary
        )
    }

    private fun mapRewards(list: List<LeaderboardEditorialConditionsRewardDto>): List<LeaderboardReward> {
        return list.map { dto ->
            LeaderboardReward(
                range = LeaderboardRange(dto.range.start, dto.range.end),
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
