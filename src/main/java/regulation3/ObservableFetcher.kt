package regulation3

import io.reactivex.Single
import personalinformation.PersonalInformationGateway

class ObservableFetcher internal constructor(private val repository: PersonalInformationGateway) {
    /**
     * force defaults to false and is passed unchanged to the gateway's observe.
     */
    fun observe(force: Boolean = false): Single<Boolean> = repository.observe(force)
}
