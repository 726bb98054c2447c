/*
 * Builds OtaTranslationsRemoteSource instances as a factory: create wraps the two providers, and
 * each get call pulls a Retrofit and an AppBuildConstants from them and hands both to newSource,
 * which calls the constructor.
 */
package com.jaldavex.brimeto.data.api

import regulation6.AppBuildConstants
import factory.Factory
import provider.Provider
import retrofit2.Retrofit

internal class OtaTranslationsRemoteSourceProvider(
    private val retrofit: Provider<Retrofit>,
    private val appBuildConstants: Provider<AppBuildConstants>,
) : Factory<OtaTranslationsRemoteSource> {

    override fun get(): OtaTranslationsRemoteSource {
        return newSource(
            retrofit.get(),
            appBuildConstants.get(),
        )
    }

    /**
     * newSource takes already-resolved values, so a source can be built without going through the
     * providers.
     */
    companion object {
        /**
         * JvmStatic lets Java callers invoke create on the class itself.
         */
        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>,
            appBuildConstants: Provider<AppBuildConstants>,
        ): OtaTranslationsRemoteSourceProvider {
            return OtaTranslationsRemoteSourceProvider(
                retrofit,
                appBuildConstants,
            )
        }

        fun newSource(
            retrofit: Retrofit,
            appBuildConstants: AppBuildConstants,
        ): OtaTranslationsRemoteSource {
            return OtaTranslationsRemoteSource(
                retrofit,
                appBuildConstants,
            )
        }
    }
}
