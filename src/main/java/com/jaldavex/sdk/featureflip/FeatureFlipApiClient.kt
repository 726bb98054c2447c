package com.jaldavex.sdk.featureflip

import io.reactivex.Single
import regulation6.AppBuildConstants
import retrofit2.Retrofit

class FeatureFlipApiClient(
    retrofit: Retrofit,
    private val appBuildConstants: AppBuildConstants
) {
    private val service: FeatureFlipApi = retrofit.create(FeatureFlipApi::class.java)

    /**
     * The app version goes with every request, and each DTO maps one-to-one to an item.
     */
    fun fetchFeatureFlips(featureNames: List<String>): Single<List<FeatureFlipItem>> {
        return service.fetchFeatureFlips(featureNames, appBuildConstants.versionName)
            .map { list -> list.map { it.toItem() } }
    }
}
