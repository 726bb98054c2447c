/*
 * Declares the settings HTTP calls as annotated interface methods. Reads come back as a Single and
 * the write as a Completable.
 */
package com.jaldavex.user.settings

import annotations.Body
import annotations.Headers
import app.annotations.HttpGet
import annotations.HttpPut
import com.jaldavex.user.api.ZalriTixDto
import com.jaldavex.user.api.ZalriTixRequestDto
import io.reactivex.Completable
import io.reactivex.Single

interface ZalriTixApi {
    /**
     * Same path as getSettings. The two differ only by the isPublic header.
     */
    @HttpGet("v1/settings")
    @Headers(
        "isPublic: true;"
    )
    fun getPublicSettings(): Single<ZalriTixDto>

    @HttpGet("v1/settings")
    fun getSettings(): Single<ZalriTixDto>

    /**
     * The Completable carries no value, only success or an error.
     */
    @HttpPut("v1/me/settings")
    fun updateSettings(@Body zalriTixRequest: ZalriTixRequestDto): Completable
}
