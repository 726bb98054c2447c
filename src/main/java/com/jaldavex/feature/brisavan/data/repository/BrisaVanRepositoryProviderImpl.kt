/*
 * Builds BrisaVanRepositoryImpl instances from three injected Providers, in the form of a Dagger
 * Factory. get() resolves each provider and passes the results to createRepository, which is the
 * only place the constructor is called. create() only wraps the providers. Whether mappers or the
 * API are shared between repositories depends on what those providers return.
 */
package com.jaldavex.feature.brisavan.data.repository

import brisavan.BrisaVanApi
import app.status2.SelectionMapper
import app.status2.BrisaVanStateMapper
import dagger.internal.Factory
import javax.inject.Provider

class BrisaVanRepositoryProviderImpl(
    private val brisaVanApiDatasource: Provider<BrisaVanApi>,
    private val sharedBetMapper: Provider<BrisaVanStateMapper>,
    private val selectionMapper: Provider<SelectionMapper>,
) : Factory<BrisaVanRepositoryImpl> {
    /**
     * Each call calls get() on all three dependencies again and builds a new
     * BrisaVanRepositoryImpl. Nothing is cached.
     */
    override fun get(): BrisaVanRepositoryImpl {
        return createRepository(
            brisaVanApiDatasource = brisaVanApiDatasource.get(),
            sharedBetMapper = sharedBetMapper.get(),
            selectionMapper = selectionMapper.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            brisaVanApiDatasource: Provider<BrisaVanApi>,
            sharedBetMapper: Provider<BrisaVanStateMapper>,
            selectionMapper: Provider<SelectionMapper>,
        ): BrisaVanRepositoryProviderImpl {
            return BrisaVanRepositoryProviderImpl(
                brisaVanApiDatasource = brisaVanApiDatasource,
                sharedBetMapper = sharedBetMapper,
                selectionMapper = selectionMapper,
            )
        }

        fun createRepository(
            brisaVanApiDatasource: BrisaVanApi,
            sharedBetMapper: BrisaVanStateMapper,
            selectionMapper: SelectionMapper,
        ): BrisaVanRepositoryImpl {
            return BrisaVanRepositoryImpl(
                brisaVanApiDatasource = brisaVanApiDatasource,
                sharedBetMapper = sharedBetMapper,
                selectionMapper = selectionMapper,
            )
        }
    }
}
