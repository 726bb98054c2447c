package com.jaldavex.brimeto.data.api

import regulation6.AppBuildConstants
import com.jaldavex.brimeto.data.model.OtaStringDto
import io.reactivex.Single
import retrofit2.Retrofit

class OtaTranslationsRemoteSource(
    retrofit: Retrofit,
    private val appBuildConstants: AppBuildConstants,
) {
    private val service: OtaTranslationsService = retrofit.create(OtaTranslationsService::class.java)

    /**
     * Fetches the translations of the version matching the app version, or an empty list.
     */
    fun fetchTranslationsForBuild(): Single<List<OtaStringDto>> = service
        .fetchTranslations()
        .map {
            // Only the first entry whose version exactly equals the app version is used. When
            // nothing matches, the result is an empty list rather than an error.
            it.firstOrNull { i -> i.version == appBuildConstants.versionName }
                ?.items
                ?: emptyList()
        }
}
