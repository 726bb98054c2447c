/*
 * Declares a suspending GET request to check-update whose five path segments come from the String
 * arguments, returning the response as an UpdateDto.
 */
package com.jaldavex.update.api

import app.annotations.HttpGet
import app.annotations.Path
import com.jaldavex.update.api.dto.UpdateDto

interface UpdateApi {

    @HttpGet("check-update/{regulation}/{platform}/{universe}/{version}/{store}")
    suspend fun checkUpdate(
        @Path("regulation") regulation: String,
        @Path("platform") platform: String,
        @Path("universe") universe: String,
        @Path("version") version: String,
        @Path("store") storeTypeValue: String
    ): UpdateDto
}
