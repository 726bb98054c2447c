package app.calvotix

import n80.c_2
import n90.a_2

class CalvoTixRepositoryProvider(
    private val calvoTixApiClient: a_2<CalvoTixApiClient>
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
        fun create(calvoTixApiClient: a_2<CalvoTixApiClient>): CalvoTixRepositoryProvider {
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
