/*
 * Dagger-style factory for ExclusionRepository. Each get() calls the Provider's get() and builds a
 * new repository, so this class caches nothing.
 */
package exclusion

import app.exclusion.remote.ExclusionRemoteDataSource

internal class ExclusionRepositoryFactory(
    private val exclusionApiClient: javax.inject.Provider<ExclusionRemoteDataSource>
) : dagger.internal.Factory<ExclusionRepository> {

    companion object Factory {
        @JvmStatic
        fun create(exclusionApiClient: javax.inject.Provider<ExclusionRemoteDataSource>) = ExclusionRepositoryFactory(exclusionApiClient)
        fun createRepository(exclusionApiClient: ExclusionRemoteDataSource) = ExclusionRepository(exclusionApiClient)
    }

    /**
     * Calling get() twice yields two repositories, each with its own relays and state.
     */
    override fun get() = Factory.createRepository(exclusionApiClient.get())
}
