/*
 * Forwards refresh to the gateway's invalidate, synchronously, returning nothing.
 */
package regulation3

import personalinformation.PersonalInformationGateway

class RegulationRefresher(private val repository: PersonalInformationGateway) {
    fun refresh() {
        repository.invalidate()
    }
}
