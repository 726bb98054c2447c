/*
 * Copies a cached leaderboard rank between the CacheEntry domain model and its local DTO, field by
 * field. Both directions carry the same five fields, so a round trip keeps every value.
 */
package leaderboard.mapper

import com.jaldavex.feature.leaderboard.data.local.dto.LeaderboardLastKnownRankDto
import leaderboard.domain.CacheEntry

class LeaderboardRankMapper {
    fun toDto(domain: CacheEntry) = LeaderboardLastKnownRankDto(
        expiredTime = domain.expiredTime,
        identifier = domain.identifier,
        position = domain.position,
        isDownArrowVisible = domain.isDownArrowVisible,
        isUpArrowVisible = domain.isUpArrowVisible
    )

    /**
     * Named arguments make the different field order from toDto harmless.
     */
    fun toDomain(dto: LeaderboardLastKnownRankDto) = CacheEntry(
        identifier = dto.identifier,
        isUpArrowVisible = dto.isUpArrowVisible,
        position = dto.position,
        isDownArrowVisible = dto.isDownArrowVisible,
        expiredTime = dto.expiredTime
    )
}
