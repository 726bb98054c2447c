/*
 * Wraps MissionApi and maps the response DTOs into domain models through ClaimableMapper and
 * toMissionTnc; no scheduler is applied here, so the subscriber decides the threading.
 */
package mission.data

import app.mission.mapping.MissionTnc
import app.mission.mapping.toMissionTnc
import com.jaldavex.mission.model.claimable.Claimable
import com.jaldavex.mission.model.claimable.ClaimableMapper
import io.reactivex.Completable
import io.reactivex.Single
import leaderboard.mapping.MissionDtoMapper
import retrofit2.Retrofit
import analytics6.AnalyticsSection
import kotlin.coroutines.CoroutineContext

class MissionRepository(
    retrofit: Retrofit,
    private val missionMapper: MissionDtoMapper,
    private val dispatcherIO: CoroutineContext
) {
    /**
     * The service proxy is built once for each repository, from the Retrofit instance passed in.
     */
    private val missionApi: MissionApi = retrofit.create(MissionApi::class.java)

    /**
     * map only transforms a successful list; errors reach the subscriber unchanged.
     */
    fun fetchClaimables(missionIdentifier: String): Single<List<Claimable>> =
        missionApi.fetchLeaderboardClaims(missionIdentifier)
            .map { claimables -> ClaimableMapper.toClaimables(claimables) }

    fun optIn(missionIdentifier: String): Completable {
        return missionApi.optInToLeaderboard(missionIdentifier)
    }

    /**
     * With no argument the query is universe=SPORTS; passing CASINO sends universe=CASINO.
     */
    fun fetchTermsAndConditions(universe: AnalyticsSection = AnalyticsSection.SPORT): Single<MissionTnc> =
        missionApi.fetchLeaderboardTermsAndConditions(universe.universeName)
            .map { it.toMissionTnc() }

    // Every universe other than casino is sent as "SPORTS"
    private val AnalyticsSection.universeName: String
        get() = when (this) {
            AnalyticsSection.CASINO -> "CASINO"
            else -> "SPORTS"
        }
}
