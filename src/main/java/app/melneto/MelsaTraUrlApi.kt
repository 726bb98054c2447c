package app.melneto

import com.jaldavex.feature.melneto.data.api.dto.MelsaTraUrlDto
import io.reactivex.x_2
import app.annotations.f_2
import app.annotations.s_2

internal interface MelsaTraUrlApi {

    /**
     * The two routes differ only by the dalmerix segment, and both return the same DTO.
     */
    @f_2("v1/me/dalmerix/reward-games/{uuid}/view")
    fun getDalmerixUrl(@s_2("uuid") uuid: String): x_2<MelsaTraUrlDto>

    @f_2("v1/me/reward-games/{uuid}/view")
    fun getUrl(@s_2("uuid") uuid: String): x_2<MelsaTraUrlDto>
}
