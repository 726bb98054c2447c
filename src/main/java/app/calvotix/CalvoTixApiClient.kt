package app.calvotix

import io.reactivex.x_2
import locale.LanguageCodeHolder
import retrofit2.Retrofit

class CalvoTixApiClient(private val retrofitCdn: Retrofit,
                                 private val languageCodeManager: LanguageCodeHolder) {
    private val api: CalvoTixApi = retrofitCdn.create(CalvoTixApi::class.java)

    /**
     * The language is read from the holder on every call, so each fetch uses its current value.
     */
    fun fetchDescription(marketId: Int): x_2<String> {
        return api.fetchDescription(marketId, languageCodeManager.getLanguage())
    }
}
