/*
 * Posts an A/B test configuration and decodes the body directly, so a non-success status throws
 * instead of returning.
 */
package com.jaldavex.rox.network

import com.jaldavex.rox.model.RoxAbTestConfigDto
import com.jaldavex.rox.model.RoxAbTestResponse
import retrofit2.http.Body
import retrofit2.http.POST

internal interface RoxAbTestService {

    @POST("/api/v1/experience-requests")
    suspend fun postAbTestConfig(@Body abTest: RoxAbTestConfigDto): List<RoxAbTestResponse>
}
