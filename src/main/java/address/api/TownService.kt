/*
 * Builds a TownApi from the given Retrofit instance and passes each call straight through to it,
 * so callers use this class instead of the Retrofit interface.
 */
package address.api

import com.jaldavex.address.data.api.dto.TownDto
import com.jaldavex.network.api.error.ApiErrorDto
import com.github.michaelbull.result.Result
import io.reactivex.Single
import retrofit2.Retrofit

class TownService(retrofit: Retrofit) {
    private val api: TownApi

    fun getTowns(input: String): Single<List<TownDto>> {
        return api.getTowns(input)
    }

    fun validateCity(
        town: String,
        postalCode: String
    ): Single<Result<Unit, ApiErrorDto>> {
        return api.validateCity(town, postalCode)
    }

    init {
        // Retrofit creates the implementation from the TownApi annotations once, when the service
        // is constructed.
        api = retrofit.create(TownApi::class.java)
    }
}
