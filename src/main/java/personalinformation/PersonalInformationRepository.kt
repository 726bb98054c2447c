/*
 * Serves personal information from the remote API through a timed cache of the mapped result, and
 * sends postal address updates. The cache is built once per repository instance from the fetch
 * Single. A completed address update calls invalidate, which clears that cache.
 */
package personalinformation

import personalinformation.api.PersonalInformationApi
import com.jaldavex.core.address.domain.model.Address
import com.jaldavex.feature.personalinformation.domain.model.PersonalInformation
import com.jaldavex.sdk.rx.SingleCacheFactory
import io.reactivex.Completable
import io.reactivex.Single
import app.gender.AddressMapper
import app.gender.PersonalInformationMapper
import app.providers2.Clock
import java.util.concurrent.TimeUnit

class PersonalInformationRepository(
    private val remoteDataSource: PersonalInformationApi,
    private val personalInformationMapper: PersonalInformationMapper,
    private val addressMapper: AddressMapper,
    cachedSingleFactory: SingleCacheFactory,
    systemWrapper: Clock,
) : PersonalInformationGateway {

    // The mapped personal information is cached for five minutes.
    private val cachedSingle =
        cachedSingleFactory.createTimed(
            fetchSingle =
                remoteDataSource.getPersonalInformation()
                    .map(personalInformationMapper::map),
            duration = 5,
            cacheDurationUnit = TimeUnit.MINUTES,
            systemWrapper = systemWrapper,
        )

    override fun invalidate() {
        cachedSingle.clear()
    }

    /**
     * The refresh flag is passed to the cache unchanged, so this repository adds no logic of its
     * own for choosing between cached and fresh data.
     */
    override fun fetchPersonalInformation(refresh: Boolean): Single<PersonalInformation> {
        return cachedSingle.getSingle(refresh)
    }

    // True when the remote call completes, false on any error.
    override fun fetchFlag(): Single<Boolean> {
        // onErrorReturn follows toSingle, so any failure becomes a value and the returned Single
        // never signals an error to subscribers.
        return remoteDataSource.checkUpdateAllowed()
            .toSingle { true }
            .onErrorReturn { false }
    }

    /**
     * addressMapper builds the request from the address. Invalidation runs only on completion, so
     * a failed update leaves the cached data in place.
     */
    override fun saveAddress(address: Address): Completable {
        return remoteDataSource.updatePostalAddress(addressMapper.mapAddressRequest(address))
            .doOnComplete(this::invalidate)
    }
}
