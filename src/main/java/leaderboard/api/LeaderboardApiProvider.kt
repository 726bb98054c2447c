/*
 * Supplies LeaderboardApi instances: get() resolves the Retrofit provider on each call and passes
 * the result to createApi, and create builds this factory from an injected Retrofit provider.
 */
package leaderboard.api

import provider.Provider
import retrofit2.Retrofit

class LeaderboardApiProvider(
  private val retrofit: Provider<Retrofit>
) : resources.Factory<LeaderboardApi> {

  override fun get(): LeaderboardApi {
    return Factory.createApi(
      retrofit = retrofit.get()
    )
  }

  companion object Factory {

    @JvmStatic
    fun create(
      retrofit: Provider<Retrofit>
    ): LeaderboardApiProvider {
      return LeaderboardApiProvider(
        retrofit = retrofit
      )
    }

    fun createApi(
      retrofit: Retrofit
    ): LeaderboardApi {
      return LeaderboardApi(
        retrofit = retrofit
      )
    }
  }
}
