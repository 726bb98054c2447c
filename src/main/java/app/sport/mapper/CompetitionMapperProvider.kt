/*
 * Dagger factory for CompetitionMapper that gets the required TopMapper from its provider whenever
 * a mapper is requested.
 */
package app.sport.mapper

import javax.inject.Provider

class CompetitionMapperProvider(
        private val topDomainMapperProvider: Provider<TopMapper>
) : dagger.internal.Factory<CompetitionMapper> {

    /**
     * Each get resolves the TopMapper anew and builds a separate CompetitionMapper around it.
     */
    override fun get(): CompetitionMapper = Factory.createMapper(
            topDomainMapper = topDomainMapperProvider.get()
    )
  
    companion object Factory {

        @JvmStatic
        fun create(
                topDomainMapperProvider: Provider<TopMapper>
        ) = CompetitionMapperProvider(
                topDomainMapperProvider
        )

        // Static construction path shared by get, for callers holding a TopMapper already.
        fun createMapper(
                topDomainMapper: TopMapper
        ) = CompetitionMapper(
                topDomainMapper
        )
    }
}
