/*
 * Builds TownRepositoryImpl instances for Dagger from providers of the context, town service, town
 * mapper and places helper. get() resolves all four providers at call time and passes them
 * positionally to newInstance, so the argument order must follow the TownRepositoryImpl
 * constructor. create just stores the providers.
 */
package com.jaldavex.address.data.repository

import android.content.Context
import address.api.TownService
import mapper.TownMapper
import com.jaldavex.address.data.helpers.PlacesAddressRepository

class TownRepositoryFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val addressApiClient: javax.inject.Provider<TownService>,
    private val townMapper: javax.inject.Provider<TownMapper>,
    private val googlePlacesHelper: javax.inject.Provider<PlacesAddressRepository>
) : dagger.internal.Factory<TownRepositoryImpl> {
    /**
     * Each call constructs a new repository, which initializes the places helper again with the
     * resolved context.
     */
    override fun get(): TownRepositoryImpl {
        return newInstance(
            appContext.get(),
            addressApiClient.get(),
            townMapper.get(),
            googlePlacesHelper.get()
        )
    }

    companion object {
        fun newInstance(
            appContext: Context,
            addressApiClient: TownService,
            townMapper: TownMapper,
            googlePlacesHelper: PlacesAddressRepository
        ):TownRepositoryImpl {
            return TownRepositoryImpl(
                appContext,
                addressApiClient,
                townMapper,
                googlePlacesHelper
            )
        }

        /**
         * Static for Java callers; the providers are not resolved until get() is invoked on the
         * returned factory.
         */
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            addressApiClient: javax.inject.Provider<TownService>,
            townMapper: javax.inject.Provider<TownMapper>,
            googlePlacesHelper: javax.inject.Provider<PlacesAddressRepository>
        ):TownRepositoryFactory =
            TownRepositoryFactory(
                appContext,
                addressApiClient,
                townMapper,
                googlePlacesHelper
            )
    }
}
