/*
 * Dagger factory for CompetitionGroupMapper that resolves its CompetitionPositionInGroupMapper
 * dependency from a provider on every get.
 */
package app.sport.mapper

import javax.inject.Provider

class CompetitionGroupMapperProvider(
        private val mapperProvider: Provider<CompetitionPositionInGroupMapper>
) : dagger.internal.Factory<CompetitionGroupMapper> {

    /**
     * A new group mapper is made per call. Whether the inner mapper is shared depends on the
     * provider.
     */
    override fun get(): CompetitionGroupMapper = Factory.createMapper(mapperProvider.get())
  
    companion object Factory {

        @JvmStatic
        fun create(
                mapperProvider: Provider<CompetitionPositionInGroupMapper>
        ) = CompetitionGroupMapperProvider(
                mapperProvider
        )

        // Direct constructor path, used by get and open to callers that already hold the position
        // mapper.
        fun createMapper(
                positionMapper: CompetitionPositionInGroupMapper
        ) = CompetitionGroupMapper(
                positionMapper
        )
    }
}
