/*
 * Builds the api from the given Retrofit and exposes one call that fetches the server state and
 * maps the response to a ServerStateResult.
 */
package com.jaldavex.serverstate.api

import io.reactivex.Single
import retrofit2.Retrofit
import serverstate.display.ServerStateMapper
import serverstate.display.ServerStateResult

class ServerStateRepository(
    retrofit: Retrofit,
    private val serverStateConverter: ServerStateMapper
) {

    private val api: ServerStateApi = retrofit.create(ServerStateApi::class.java)

    fun fetchServerState(): Single<ServerStateResult> {
        return api.getServerState().map { serverStateConverter.map(it) }
    }
}
