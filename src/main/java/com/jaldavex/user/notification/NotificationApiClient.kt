package com.jaldavex.user.notification

import com.jaldavex.sdk.paging.parseTotalCount
import io.reactivex.Single
import retrofit2.Retrofit

class NotificationApiClient(retrofit: Retrofit) {
    private val notificationApi = retrofit.create(NotificationApi::class.java)

    /**
     * Only the headers of the sport inbox are read; a missing total count gives 0.
     */
    fun fetchUnreadCount(): Single<Int> =
        notificationApi.fetchInbox("SPORTS").map { parseTotalCount(it.headers()) ?: 0 }
}
