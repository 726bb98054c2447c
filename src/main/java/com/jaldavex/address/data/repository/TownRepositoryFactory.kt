package com.jaldavex.address.data.repository

import android.content.Context
import address.api.TownService
import mapper.TownMapper
import com.jaldavex.address.data.helpers.PlacesAddressRepository

/**
 * Builds TownRepositoryImpl from four injected values, each read only when get is called.
 */
class TownRepositoryFactory(
    private val appContext: n90.a_2<Context>,
    private val addressApiClient: n90.a_2<TownService>,
    private val townMapper: n90.a_2<TownMapper>,
    private val googlePlacesHelper: n90.a_2<PlacesAddressRepository>
) : n80.c_2<TownRepositoryImpl> {
    /**
     * Each call reads every dependency again and returns a new instance; its constructor calls
     * initialize on the helper each time.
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
        /**
         * Constructs directly from already resolved values; argument order must match the
         * TownRepositoryImpl constructor.
         */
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

        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            addressApiClient: n90.a_2<TownService>,
            townMapper: n90.a_2<TownMapper>,
            googlePlacesHelper: n90.a_2<PlacesAddressRepository>
        ):TownRepositoryFactory =
            TownRepositoryFactory(
                appContext,
                addressApiClient,
                townMapper,
                googlePlacesHelper
            )
    }
}
