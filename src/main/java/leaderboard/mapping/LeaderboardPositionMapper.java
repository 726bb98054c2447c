package leaderboard.mapping;

import com.jaldavex.mission.dto.LeaderboardLastKnownPositionDto;

import mission.card.LeaderboardLastKnownPosition;

public final class LeaderboardPositionMapper {
    /**
     * Returns null for a null dto. Otherwise it copies four fields in the constructor's order: up
     * arrow, position, down arrow, expired time.
     */
    public final LeaderboardLastKnownPosition map(LeaderboardLastKnownPositionDto dto) {
        return dto == null
            ? null
            : new LeaderboardLastKnownPosition(
                    dto.isUpArrowVisible(),
                    dto.getPosition(),
                    dto.isDownArrowVisible(),
                    dto.getExpiredTime()
            );
    }
}
