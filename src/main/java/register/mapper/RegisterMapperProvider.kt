/*
 * Builds RegisterMapper instances for the dependency graph. get pulls each of the five
 * dependencies from its inject.Provider and passes them to createMapper, which calls the
 * RegisterMapper constructor in the same order. create is the static factory that wraps the five
 * providers in a RegisterMapperProvider. Every get call asks the providers again and constructs a
 * new RegisterMapper, so no mapper is cached here.
 */
package register.mapper

import app.mapper.UserMapper
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import device.DeviceIdentifier
import inject.Provider
import regulation2.RegulationConfig

/**
 * Holds providers rather than instances, so the dependencies are looked up only when get runs.
 */
class RegisterMapperProvider(
        private val featureFlipManager: Provider<FeatureFlipManager>,
        private val deviceIdentifier: Provider<DeviceIdentifier>,
        private val addressRegulationBehavior: Provider<RegulationConfig>,
        private val userMapper: Provider<UserMapper>,
        private val registerUniverseMapper: Provider<UniverseMapper>
) : provider.Provider<RegisterMapper> {

    override fun get(): RegisterMapper = createMapper(
            featureFlipManager.get(),
            deviceIdentifier.get(),
            addressRegulationBehavior.get(),
            userMapper.get(),
            registerUniverseMapper.get()
    )

    companion object {
        // Usable directly when the dependencies are already at hand; its argument order mirrors
        // the RegisterMapper constructor.
        fun createMapper(featureFlipManager: FeatureFlipManager,
                         deviceIdentifier: DeviceIdentifier,
                         addressRegulationBehavior: RegulationConfig,
                         userMapper: UserMapper,
                         registerUniverseMapper: UniverseMapper
        ): RegisterMapper = RegisterMapper(
                featureFlipManager,
                deviceIdentifier,
                addressRegulationBehavior,
                userMapper,
                registerUniverseMapper
        )

        // @JvmStatic exposes this factory as a static method to Java callers.
        @JvmStatic
        fun create(featureFlipManager: Provider<FeatureFlipManager>,
                   deviceIdentifier: Provider<DeviceIdentifier>,
                   addressRegulationBehavior: Provider<RegulationConfig>,
                   userMapper: Provider<UserMapper>,
                   registerUniverseMapper: Provider<UniverseMapper>
        ): RegisterMapperProvider = RegisterMapperProvider(
                featureFlipManager,
                deviceIdentifier,
                addressRegulationBehavior,
                userMapper,
                registerUniverseMapper
        )
    }
}
