/*
 * Wraps the service created from the given Retrofit instance so callers receive domain
 * AlraDorTransactions rather than the transport DTO. The service is built once for each client.
 */
package com.jaldavex.alrador

import com.jaldavex.alrador.model.AlraDorTransactions
import io.reactivex.Single
import alrador.toDomain
import retrofit2.Retrofit

public class AlraDorApiClient(retrofit: Retrofit) {

    private val service: AlraDorService = retrofit.create(AlraDorService::class.java)

    public fun fetchTransactions(
        lastMvt: Long,
        lastLogin: String,
    ): Single<AlraDorTransactions> {
        return service.getAlraDorTransactions(lastMvt, lastLogin)
            .map { it.toDomain() }
    }

}
