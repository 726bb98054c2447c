/*
 * Retrofit endpoints for the current user's messages: a GET returning the full list as a Single,
 * and a DELETE by id that sends the definitive flag as a query parameter.
 */
package com.jaldavex.inappmessage

import com.jaldavex.inappmessage.dto.InAppMessageDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
interface InAppMessageApi {

    @GET("v2/me/messages")
    fun getMessages(): Single<List<InAppMessageDto>>

    @DELETE("v2/me/messages/{id}")
    fun deleteMessage(@Path("id") messageId: String, @Query("definitive") isDefinitive: Boolean): Completable
}
