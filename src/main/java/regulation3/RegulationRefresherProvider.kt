/*
 * Builds RegulationRefresher instances: create keeps a gateway Provider, and each get resolves it
 * and passes the result to createRefresher.
 */
package regulation3

import regulation3.Factory
import javax.inject.Provider
import personalinformation.PersonalInformationGateway

internal class RegulationRefresherProvider(
    private val repository: Provider<PersonalInformationGateway>
) : Factory<RegulationRefresher> {
    /**
     * A new refresher per call; each one invalidates whichever gateway the Provider returned.
     */
    override fun get(): RegulationRefresher = createRefresher(repository.get())

    companion object {

        @JvmStatic
        fun create(repository: Provider<PersonalInformationGateway>): RegulationRefresherProvider =
            RegulationRefresherProvider(repository)

        fun createRefresher(repository: PersonalInformationGateway): RegulationRefresher {
            return RegulationRefresher(repository)
        }
    }
}
