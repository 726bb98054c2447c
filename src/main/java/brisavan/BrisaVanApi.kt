package brisavan

import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanRequestDto
import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanSelectionDto
import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanTokenDto
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto
import io.reactivex.Single
import retrofit2.Retrofit

class BrisaVanApi(retrofit: Retrofit) {

    /**
     * The service is created once per BrisaVanApi, so both calls reuse it rather than asking
     * retrofit to build it each time.
     */
    private val service: BrisaVanService = retrofit.create(BrisaVanService::class.java)

    fun shareBets(selections: List<BrisaVanSelectionDto>): Single<BrisaVanTokenDto> =
        service.postShareBet(BrisaVanRequestDto(selections))

    fun getSharedBets(token: String): Single<List<SharedBetDto>> = service.fetchSharedBets(token)
}
