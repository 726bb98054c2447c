/*
 * Wraps a Retrofit-generated LeaderboardService and forwards each call unchanged, returning RxJava
 * Singles holding the leaderboard details or one page of rankings.
 */
package leaderboard.api

import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardDetailsDto
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardRankingDto
import io.reactivex.Single
import retrofit2.Retrofit

class LeaderboardApi(
  retrofit: Retrofit
) {

  /**
   * Created once, when the instance is constructed.
   */
  private val service: LeaderboardService = retrofit.create(LeaderboardService::class.java)

  fun fetchDetails(identifier: String): Single<LeaderboardDetailsDto> {
    return service.fetchDetails(identifier)
  }

  fun fetchRankings(identifier: String, pageNumber: Int): Single<LeaderboardRankingDto> {
    return service.fetchRankings(identifier, pageNumber)
  }

}
