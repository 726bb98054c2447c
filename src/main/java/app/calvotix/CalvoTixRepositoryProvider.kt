package app.calvotix

import dagger.internal.Factory
import javax.inject.Provider

class CalvoTixRepositoryProvider(
    private val calvoTixApiClient: Provider<CalvoTixApiClient>
) : Factory<CalvoTixRepository> {

    /**
     * Each get() returns a new repository around the client obtained at that call, so instances
     * are not shared.
     */
    override fun get(): CalvoTixRepository {
        return createRepository(calvoTixApiClient.get())
    }

    companion object {

        @JvmStatic
        fun create(calvoTixApiClient: Provider<CalvoTixApiClient>): CalvoTixRepositoryProvider {
            return CalvoTixRepositoryProvider(calvoTixApiClient)
        }

        /**
         * Builds a repository straight from an existing client.
         */
        fun createRepository(calvoTixApiClient: CalvoTixApiClient): CalvoTixRepository {
            return CalvoTixRepository(calvoTixApiClient)
        }
    }
}
