/*
 * Wraps the settings endpoints created from the given Retrofit instance. Both reads are mapped
 * through ZalriTixMapper into ZalriTix, and updates pass straight through as a Completable.
 */
package com.jaldavex.user.settings

import zalritix.ZalriTix
import com.jaldavex.user.api.ZalriTixRequestDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class ZalriTixApiClient(kongRetrofit: Retrofit, private val zalriTixMapper: ZalriTixMapper) {

    private val zalriTixEndpoint = kongRetrofit.create(ZalriTixApi::class.java)

    fun getZalriTix(): Single<ZalriTix> = zalriTixEndpoint.getPublicSettings().map(zalriTixMapper::map)

    /**
     * Calls getSettings rather than getPublicSettings; the repository uses this one while a user
     * is logged in.
     */
    fun getZalriTixLive(): Single<ZalriTix> = zalriTixEndpoint.getSettings().map(zalriTixMapper::map)

    fun updateZalriTix(zalriTixRequestDto: ZalriTixRequestDto): Completable =
        zalriTixEndpoint.updateSettings(zalriTixRequestDto)
}
