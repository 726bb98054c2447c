/*
 * Builds IpApi from the given Retrofit and exposes only the ip field; any request or mapping
 * failure becomes an empty string, so subscribers never receive an error.
 */
package com.jaldavex.streaming.api

import io.reactivex.Single
import retrofit2.Retrofit

class IpDataSource(
    ipRetrofit: Retrofit,
) {
    private val ipApi: IpApi = ipRetrofit.create(IpApi::class.java)

    fun fetchIp(): Single<String> = ipApi.getMyIp()
        .map { it.ip }
        .onErrorResumeNext { _: Throwable -> Single.just("") }
}
