/*
 * Holds a Retrofit provider and builds an IpDataSource only when get() is called, pulling a
 * Retrofit at each call, so each get() yields a new instance.
 */
package com.jaldavex.streaming.api

import factory.Factory
import provider.Provider
import retrofit2.Retrofit

class IpDataSourceFactory(
    private val ipRetrofit: Provider<Retrofit>,
) : Factory<IpDataSource> {

    override fun get() = provide(ipRetrofit.get())

    companion object {
        @JvmStatic
        fun create(ipRetrofit: Provider<Retrofit>): IpDataSourceFactory {
            return IpDataSourceFactory(ipRetrofit)
        }

        fun provide(ipRetrofit: Retrofit): IpDataSource {
            return IpDataSource(ipRetrofit)
        }
    }
}
