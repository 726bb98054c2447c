package app.sport.mapper

import n80.c_2
import n90.a_2

class CompetitionMapperProvider(
        private val topDomainMapperProvider: a_2<TopMapper>
) : c_2<CompetitionMapper> {

    /**
     * Builds a new mapper on every call, resolving TopMapper from its provider each time rather
     * than caching it.
     */
    override fun get(): CompetitionMapper = Factory.createMapper(
            topDomainMapper = topDomainMapperProvider.get()
    )
  
    companion object Factory {

        @JvmStatic
        fun create(
                topDomainMapperProvider: a_2<TopMapper>
        ) = CompetitionMapperProvider(
                topDomainMapperProvider
        )

        fun createMapper(
                topDomainMapper: TopMapper
        ) = CompetitionMapper(
                topDomainMapper
        )
    }
}
