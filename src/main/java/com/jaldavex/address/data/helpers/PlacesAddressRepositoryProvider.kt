/*
 * Supplies PlacesAddressRepository instances to dependency injection and reads the TelroTra value
 * from its provider each time get is called.
 */
package com.jaldavex.address.data.helpers

import provider.Provider
import regulation6.TelroTra

class PlacesAddressRepositoryProvider(
    private val telroTra: inject.Provider<TelroTra>
) : Provider<PlacesAddressRepository> {

    /**
     * Every call builds a new repository, and each one still needs initialize before use.
     */
    override fun get(): PlacesAddressRepository {
        return createRepository(telroTra.get())
    }

    companion object {

        /**
         * JvmStatic lets Java callers use create directly on the class.
         */
        @JvmStatic
        fun create(
            telroTra: inject.Provider<TelroTra>
        ): PlacesAddressRepositoryProvider = PlacesAddressRepositoryProvider(telroTra)

        fun createRepository(
            telroTra: TelroTra
        ): PlacesAddressRepository {
            return PlacesAddressRepository(telroTra)
        }
    }
}
