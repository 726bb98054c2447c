package app.calvotix

import n80.c_2
import javax.inject.Provider

class CalvoTixRepositoryProvider(
    private val calvoTixApiClient: Provider<CalvoTixApiClient>
) : c_2<CalvoTixRepository> {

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
