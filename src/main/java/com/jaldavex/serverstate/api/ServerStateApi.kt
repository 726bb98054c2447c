/*
 * Declares the single HTTP GET on the stateV2 path, which emits one ServerStateDto.
 */
package com.jaldavex.serverstate.api

import com.jaldavex.serverstate.dto.ServerStateDto
import app.annotations.HttpGet
import io.reactivex.Single

internal interface ServerStateApi {

    @HttpGet(value = "stateV2")
    fun getServerState(): Single<ServerStateDto>

}
