/*
 * Factory for SportsCatalog: each get() resolves a Clock and builds a new catalog, so every call
 * starts with its own empty cache.
 */
package com.jaldavex.sport.data.api

import factory.Factory
import provider.Provider
import app.providers2.Clock

class SportsCatalogProvider(
    private val systemWrapper: Provider<Clock>
) : Factory<SportsCatalog> {
    override fun get() = createSportsCatalog(systemWrapper = systemWrapper.get())

    companion object {
        @JvmStatic
        fun create(systemWrapper: Provider<Clock>) =
            SportsCatalogProvider(systemWrapper)

        fun createSportsCatalog(systemWrapper: Clock) =
            SportsCatalog(systemWrapper)
    }
}
