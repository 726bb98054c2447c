/*
 * Declares the leaderboard HTTP endpoints; the identifier fills the path segment of both URLs, and
 * rankings are fetched one page at a time through the page query parameter, with details on v1 and
 * rankings on v2.
 */
package leaderboard.api

import app.annotations.HttpGet
import annotations.Path
import annotations.Query
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardDetailsDto
import com.jaldavex.feature.leaderboard.data.api.dto.LeaderboardRankingDto
import io.reactivex.Single

interface LeaderboardService {

  @HttpGet("v1/me/leaderboards/{identifier}")
  fun fetchDetails(@Path("identifier") identifier: String): Single<LeaderboardDetailsDto>

  @HttpGet("v2/me/leaderboards/{identifier}/rankings")
  fun fetchRankings(@Path("identifier") identifier: String, @Query("page") pageNumber: Int): Single<LeaderboardRankingDto>

}
