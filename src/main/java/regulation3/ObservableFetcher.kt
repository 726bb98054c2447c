package regulation3

import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import io.reactivex.Single
import personalinformation.PersonalInformationGateway

class ObservableFetcher internal constructor(private val repository: PersonalInformationGateway) {
    /**
     * force defaults to false and is passed unchanged to the gateway's fetch.
     */
    fun observe(force: Boolean = false): Single<PersonalInformation> = repository.fetchPersonalInformation(force)
}
