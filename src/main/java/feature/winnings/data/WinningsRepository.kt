/*
 * Exposes fetching and acknowledging last winnings as Rx calls, building a WinningsService from
 * the betting Retrofit and delegating each call to it.
 */
package feature.winnings.data

import com.jaldavex.feature.winnings.data.api.dto.WinningsDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class WinningsRepository(retrofitBetting: Retrofit) {
  private val winningsService = retrofitBetting.create(WinningsService::class.java)

  fun acknowledgeWinnings(betIdentifiers: List<String>): Completable {
    return winningsService.acknowledgeWinnings(betIdentifiers)
  }

  /**
   * Relies on the service's default limit of 8.
   */
  fun fetchWinnings(): Single<WinningsDto> {
    return winningsService.getWinnings()
  }
}
