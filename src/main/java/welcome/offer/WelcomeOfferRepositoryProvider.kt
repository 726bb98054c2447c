/*
 * Builds WelcomeOfferRepository instances for the injection layer from four untyped providers.
 * get() resolves each provider, casts its result and passes all four to newRepository, so nothing
 * is looked up until a repository is requested.
 */
package welcome.offer

import device.DeviceIdentifier
import provider.Provider
import leaderboard.mapping.UniverseMapper
import regulation6.BackOfficeConstants
import retrofit2.Retrofit

class WelcomeOfferRepositoryProvider(
    private val accountRetrofit: inject.Provider<*>,
    private val backOfficeConstants: inject.Provider<*>,
    private val deviceIdentifier: inject.Provider<*>,
    private val missionUniverseMapper: inject.Provider<*>
) : Provider<WelcomeOfferRepository> {
    /**
     * Every call makes a new repository, which also builds a new API through Retrofit; a provider
     * value of the wrong type throws ClassCastException.
     */
    override fun get(): WelcomeOfferRepository = newRepository(
        accountRetrofit = accountRetrofit.get() as Retrofit,
        backOfficeConstants = backOfficeConstants.get() as BackOfficeConstants,
        deviceIdentifier = deviceIdentifier.get() as DeviceIdentifier,
        missionUniverseMapper = missionUniverseMapper.get() as UniverseMapper
    )

    companion object {
        // @JvmStatic lets Java call create on the class directly.
        @JvmStatic
        fun create(
            accountRetrofit: inject.Provider<*>,
            backOfficeConstants: inject.Provider<*>,
            deviceIdentifier: inject.Provider<*>,
            missionUniverseMapper: inject.Provider<*>
        ): WelcomeOfferRepositoryProvider = WelcomeOfferRepositoryProvider(
            accountRetrofit,
            backOfficeConstants,
            deviceIdentifier,
            missionUniverseMapper
        )

        // Without @JvmStatic, Java calls this through Companion; its named arguments map
        // one-to-one onto the constructor.
        fun newRepository(
            accountRetrofit: Retrofit,
            backOfficeConstants: BackOfficeConstants,
            deviceIdentifier: DeviceIdentifier,
            missionUniverseMapper: UniverseMapper
        ): WelcomeOfferRepository = WelcomeOfferRepository(
            accountRetrofit = accountRetrofit,
            backOfficeConstants = backOfficeConstants,
            deviceIdentifier = deviceIdentifier,
            missionUniverseMapper = missionUniverseMapper
        )
    }
}
