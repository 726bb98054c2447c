/*
 * Builds PersonalInformationRepository instances from providers of its five dependencies for
 * dependency injection. Each get call reads every provider again and constructs a new repository.
 * Because of this, each repository holds its own timed cache rather than sharing one.
 */
package personalinformation

import personalinformation.api.PersonalInformationApi
import com.jaldavex.sdk.rx.SingleCacheFactory
import factory.Factory
import app.gender.AddressMapper
import app.gender.PersonalInformationMapper
import provider.Provider
import app.providers2.Clock

class PersonalInformationRepositoryFactory(
    private val remoteDataSource: Provider<PersonalInformationApi>,
    private val personalInformationMapper: Provider<PersonalInformationMapper>,
    private val addressMapper: Provider<AddressMapper>,
    private val cachedSingleFactory: Provider<SingleCacheFactory>,
    private val systemWrapper: Provider<Clock>,
) : Factory<PersonalInformationRepository> {

    /**
     * Dependencies are resolved here at call time, not when the factory is constructed, so each
     * call uses each provider's current value.
     */
    override fun get(): PersonalInformationRepository = newRepository(
        remoteDataSource.get(),
        personalInformationMapper.get(),
        addressMapper.get(),
        cachedSingleFactory.get(),
        systemWrapper.get()
    )

    companion object {
        // JvmStatic lets Java callers invoke create on the class itself, without going through the
        // Companion instance.
        @JvmStatic
        fun create(
            remoteDataSource: Provider<PersonalInformationApi>,
            personalInformationMapper: Provider<PersonalInformationMapper>,
            addressMapper: Provider<AddressMapper>,
            cachedSingleFactory: Provider<SingleCacheFactory>,
            systemWrapper: Provider<Clock>,
        ): PersonalInformationRepositoryFactory =
            PersonalInformationRepositoryFactory(
                remoteDataSource,
                personalInformationMapper,
                addressMapper,
                cachedSingleFactory,
                systemWrapper
            )

        // Takes ready dependencies instead of providers, so callers can build a repository
        // directly. get delegates here after resolving its providers.
        fun newRepository(
            remoteDataSource: PersonalInformationApi,
            personalInformationMapper: PersonalInformationMapper,
            addressMapper: AddressMapper,
            cachedSingleFactory: SingleCacheFactory,
            systemWrapper: Clock,
        ): PersonalInformationRepository = PersonalInformationRepository(
            remoteDataSource,
            personalInformationMapper,
            addressMapper,
            cachedSingleFactory,
            systemWrapper,
        )
    }
}
