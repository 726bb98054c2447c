package personalinformation

import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Reads the user's personal information (cached), the flag that goes with it, and saves a new
 * address.
 */
interface PersonalInformationGateway {
    fun invalidate()
    fun fetchPersonalInformation(refresh: Boolean): Single<PersonalInformation>
    fun fetchFlag(): Single<Boolean>
    fun saveAddress(address: Address): Completable
}
