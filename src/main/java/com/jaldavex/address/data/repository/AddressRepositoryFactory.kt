/*
 * Builds AddressRepositoryImpl instances for Dagger from three injected providers. get() resolves
 * each provider at call time and hands the results to newInstance, which runs the constructor.
 * create only wraps the providers and resolves nothing.
 */
package com.jaldavex.address.data.repository

import android.content.Context
import com.jaldavex.address.data.helpers.PlacesAddressRepository
import com.jaldavex.sdk.featureflip.FeatureFlipManager

class AddressRepositoryFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val googlePlacesHelper: javax.inject.Provider<PlacesAddressRepository>,
    private val featureFlipManager: javax.inject.Provider<FeatureFlipManager>
) : dagger.internal.Factory<AddressRepositoryImpl> {
    /**
     * Providers are read on every call, so each get() yields a newly constructed repository, and
     * each construction runs the places helper initialization again.
     */
    override fun get(): AddressRepositoryImpl {
        return newInstance(
            appContext.get(),
            googlePlacesHelper.get(),
            featureFlipManager.get()
        )
    }

    companion object {
        fun newInstance(
            appContext: Context,
            googlePlacesHelper: PlacesAddressRepository,
            featureFlipManager: FeatureFlipManager
        ): AddressRepositoryImpl {
            return AddressRepositoryImpl(
                appContext,
                googlePlacesHelper,
                featureFlipManager
            )
        }

        /**
         * JvmStatic lets Java callers reach create directly on the factory class without going
         * through the companion.
         */
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            googlePlacesHelper: javax.inject.Provider<PlacesAddressRepository>,
            featureFlipManager: javax.inject.Provider<FeatureFlipManager>
        ):AddressRepositoryFactory =
            AddressRepositoryFactory(
                appContext,
                googlePlacesHelper,
                featureFlipManager
            )
    }
}
