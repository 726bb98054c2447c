/*
 * Builds the A/B test Retrofit service once and forwards each configuration post, returning the
 * decoded response list; errors propagate uncaught.
 */
package com.jaldavex.rox.network

import com.jaldavex.rox.model.RoxAbTestConfigDto
import javax.inject.Inject
import retrofit2.Retrofit
import retrofit2.create

internal class RoxAbTestApiClient @Inject constructor(
    retrofit: Retrofit
) {

    private val postAbTestConfig = retrofit.create<RoxAbTestService>()

    suspend fun postAbTestConfig(dto: RoxAbTestConfigDto) =
        postAbTestConfig.postAbTestConfig(dto)
}
