/*
 * Declares a single GET to v2/featureflipping that sends feature names and a version as query
 * parameters and emits the DTO list.
 */
package com.jaldavex.sdk.featureflip

import app.annotations.Headers
import app.annotations.HttpGet
import app.annotations.Query
import io.reactivex.Single

interface FeatureFlipApi {

    @HttpGet("v2/featureflipping")
    @Headers("isPublic: true")
    fun fetchFeatureFlips(
        @Query("feature_names") featureNames: List<String>,
        @Query("version") version: String
    ): Single<List<FeatureFlipDto>>
}
