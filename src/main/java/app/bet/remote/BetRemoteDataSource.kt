/*
 * Forwards bet lookups and placement cancellation to the module-internal BetApi and returns its
 * response DTOs unchanged. The public methods are how code outside the module reaches that
 * interface.
 */
package app.bet.remote

import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.jaldavex.core.bet.data.api.dto.BetWithDalmerixDto
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementDto
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementRequestDto
import retrofit2.Retrofit
import retrofit2.create

class BetRemoteDataSource(
    retrofit: Retrofit,
) {

    /**
     * The reified Retrofit extension builds this proxy once per instance, and all three methods
     * share it.
     */
    private val api: BetApi = retrofit.create()

    suspend fun getBetById(betId: String): BetResponseDto {
        return api.getBetById(
            betId = betId
        )
    }

    suspend fun cancelPlacement(dto: CancelPlacementRequestDto): CancelPlacementDto {
        return api.cancelPlacement(
            request = dto
        )
    }

    suspend fun getBetWithDalmerix(betId: String): BetWithDalmerixDto {
        return api.getBetWithDalmerix(
            betId = betId
        )
    }

}
