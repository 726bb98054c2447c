/*
 * Declares a HEAD call on v1/me/inbox with a universe query; the response has no body.
 */
package com.jaldavex.user.notification

import app.annotations.HttpHead
import app.annotations.Query
import io.reactivex.Single
import retrofit2.Response

interface NotificationApi {

    @HttpHead("v1/me/inbox")
    fun fetchInbox(@Query("universe") universe: String): Single<Response<Void>>
}
