/*
 * Builds AddressUpdater instances: create wraps a gateway Provider, and each get resolves that
 * Provider anew and passes the result to createUpdater. Nothing is cached, so every get returns a
 * separate updater.
 */
package regulation3

import regulation3.Factory
import javax.inject.Provider
import personalinformation.PersonalInformationGateway

internal class AddressUpdaterProvider(
    private val repository: Provider<PersonalInformationGateway>
) : Factory<AddressUpdater> {
    override fun get(): AddressUpdater = createUpdater(repository.get())

    companion object {

        @JvmStatic
        fun create(repository: Provider<PersonalInformationGateway>): AddressUpdaterProvider =
            AddressUpdaterProvider(repository)

        // Builds an updater directly from a gateway, with no Provider involved.
        fun createUpdater(repository: PersonalInformationGateway): AddressUpdater {
            return AddressUpdater(repository)
        }
    }
}
