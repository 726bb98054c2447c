/*
 * Acts as a Dagger factory for the onboarding repository. Each get call resolves the
 * ObjectDataStore provider and builds a repository from it, while create only wraps a provider
 * into a factory.
 */
package onboarding

import com.jaldavex.core.storage.datastore.ObjectDataStore

class SuperSubOnboardingRepositoryProvider(
    private val localDataSource: javax.inject.Provider<ObjectDataStore>,
) : dagger.internal.Factory<SuperSubOnboardingRepository> {

    /**
     * Nothing is cached here, so every call builds a new repository instance.
     */
    override fun get(): SuperSubOnboardingRepository {
        return createRepository(localDataSource.get())
    }

    companion object {

        @JvmStatic
        fun create(
            localDataSource: javax.inject.Provider<ObjectDataStore>,
        ): SuperSubOnboardingRepositoryProvider {
            return SuperSubOnboardingRepositoryProvider(
                localDataSource = localDataSource,
            )
        }

        fun createRepository(localDataSource: ObjectDataStore) = SuperSubOnboardingRepository(
            localDataSource = localDataSource,
        )

    }
}
