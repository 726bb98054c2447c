/*
 * Fetches user statuses through a Retrofit-generated UserStatusApi and maps the result with
 * toUserStatus.
 */
package com.jaldavex.user.status

import app.user.mapping.toUserStatus
import retrofit2.Retrofit

class UserStatusRepository(retrofit: Retrofit) {
    /**
     * The API proxy is created once per repository, at construction.
     */
    private val api = retrofit.create(UserStatusApi::class.java)
    fun getUserStatus() = api.fetchStatuses()
        .map { dtoStatus ->
            dtoStatus.toUserStatus()
        }
}
