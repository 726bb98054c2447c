package app.calvotix

import io.reactivex.x_2
import app.annotations.f_2
import app.annotations.s_2
import app.annotations.t_2

interface CalvoTixApi {
    /**
     * The description comes back as a plain String; no response model is parsed.
     */
    @f_2("api/pub/markets/{id}/description")
    fun fetchDescription(@s_2("id") marketId: Int,
                         @t_2("language") language: String): x_2<String>
}
