package melsatra

import analytics6.AnalyticsSection
import app.feedback.DialogEvent
import com.jaldavex.mission.manager.MissionCoreManager
import io.reactivex.Single

/**
 * The user's reward game: the first one of the user's missions, sport before casino (the order of
 * the missions' candidates). Without one the answer is DismissEvent.
 */
class UserRewardGameUseCaseImpl(
    private val missionCoreManager: MissionCoreManager,
) : UserRewardGameUseCase {
    override fun invoke(): Single<DialogEvent> = missionCoreManager.missionStateStream.firstOrError()
        .map { challenges ->
            challenges.rewardGames.firstOrNull()?.let { UserRewardGame(it.identifier, AnalyticsSection.SPORT) }
                ?: challenges.casinoRewardGames.firstOrNull()?.let { UserRewardGame(it.identifier, AnalyticsSection.CASINO) }
                ?: DialogEvent.DismissEvent.INSTANCE
        }
}
