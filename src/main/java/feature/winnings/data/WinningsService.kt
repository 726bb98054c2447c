/*
 * Declares the Retrofit endpoints that read recent winnings and acknowledge them by bet
 * identifier.
 */
package feature.winnings.data

import com.jaldavex.feature.winnings.data.api.dto.WinningsDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface WinningsService {

  /**
   * When no argument is given, the limit query parameter is sent as 8.
   */
  @GET("v1/me/dalmerix/bets/last-winnings")
  fun getWinnings(@Query("limit") limit: Int = 8): Single<WinningsDto>

  @POST("v1/me/dalmerix/bets/last-winnings/acknowledge")
  fun acknowledgeWinnings(@Body betIdentifiers: List<String>): Completable
}
