/*
 * Lets Dagger create ZenvazaBetErrorMapper from a StringResolver provider; create() wraps the
 * provider and newInstance() builds directly.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import app.providers2.StringResolver

/**
 * Each get() reads resourceProvider again and returns a new ZenvazaBetErrorMapper.
 */
class ZenvazaBetErrorMapperFactory(
    private val resourceProvider: javax.inject.Provider<StringResolver>,
) : dagger.internal.Factory<ZenvazaBetErrorMapper> {
    override fun get(): ZenvazaBetErrorMapper {
        return newInstance(
            resourceProvider = resourceProvider.get()
        )
    }
    
    companion object {
        /**
         * Stores the provider without calling it; resolution waits until get().
         */
        @JvmStatic
        fun create(
            resourceProvider: javax.inject.Provider<StringResolver>,
        ): ZenvazaBetErrorMapperFactory = ZenvazaBetErrorMapperFactory(
            resourceProvider
        )
        
        /**
         * The single construction path; get() delegates here after resolving the provider.
         */
        fun newInstance(resourceProvider: StringResolver): ZenvazaBetErrorMapper =
            ZenvazaBetErrorMapper(resourceProvider)
    }
}
