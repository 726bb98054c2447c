/*
 * Builds ObservableFetcher instances: create keeps a gateway Provider, and each get resolves it
 * and hands the result to createFetcher, producing a new fetcher each time.
 */
package regulation3

import regulation3.Factory
import javax.inject.Provider
import personalinformation.PersonalInformationGateway

internal class ObservableFetcherProvider(
    private val repository: Provider<PersonalInformationGateway>
) : Factory<ObservableFetcher> {
    override fun get(): ObservableFetcher = createFetcher(repository.get())

    companion object {

        @JvmStatic
        fun create(repository: Provider<PersonalInformationGateway>): ObservableFetcherProvider =
            ObservableFetcherProvider(repository)

        // Can call the fetcher's internal constructor because both classes live in the same
        // module.
        fun createFetcher(repository: PersonalInformationGateway): ObservableFetcher {
            return ObservableFetcher(repository)
        }
    }
}
