/*
 * Declares the Retrofit GET call that fetches the current user's statuses.
 */
package com.jaldavex.user.status

import com.jaldavex.user.api.UserStatusDto
import io.reactivex.Single
import retrofit2.http.GET

interface UserStatusApi {
    @GET("v1/me/statuses")
    fun fetchStatuses(): Single<UserStatusDto>
}
