/*
 * Declares the HTTP GET for reality-check transactions, passing lastMvt and lastLogin as query
 * parameters and returning one DTO that AlraDorApiClient maps to the domain model.
 */
package com.jaldavex.alrador

import app.annotations.HttpGet
import annotations.Query
import annotations.Security
import com.jaldavex.user.api.AlraDorTransactionsDto
import io.reactivex.Single

internal interface AlraDorService {

    @Security("isPublic: true;")
    @HttpGet("accountRegulation/alraDorTransactions")
    fun getAlraDorTransactions(
        @Query("lastMvt") lastMvt: Long,
        @Query("lastLogin") lastLogin: String
    ): Single<AlraDorTransactionsDto>

}
