package brisavan

import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanRequestDto
import com.jaldavex.feature.brisavan.data.api.dto.BrisaVanTokenDto
import com.jaldavex.feature.brisavan.data.api.dto.SharedBetDto
import io.reactivex.x_2
import app.annotations.a_2
import app.annotations.f_2
import app.annotations.k_2
import app.annotations.o
import app.annotations.t_2

interface BrisaVanService {

    @k_2("isPublic: true")
    @o("v3/bets/share")
    fun postShareBet(@a_2 request: BrisaVanRequestDto): x_2<BrisaVanTokenDto>

    /**
     * Uses the same path and isPublic value as postShareBet. Only the annotations and the "token"
     * parameter set the two calls apart.
     */
    @f_2("v3/bets/share")
    @k_2("isPublic: true")
    fun fetchSharedBets(@t_2("token") token: String): x_2<List<SharedBetDto>>
}
