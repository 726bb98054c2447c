/*
 * Builds RegisterRepositoryImpl from five providers. Each get() call asks every provider for a
 * value at that moment and passes the values, in constructor order, to createRegisterRepository,
 * so each call yields a new repository instance. The companion offers two builders: create only
 * wraps the providers in a factory, and createRegisterRepository builds the repository directly
 * from ready values without any providers.
 */
package com.jaldavex.feature.register.data.repository

import com.jaldavex.feature.register.data.api.RegisterDataSource
import com.squareup.moshi.Moshi
import factory.InstanceFactory
import provider.Provider
import register.mapper.RegisterMapper
import app.registration.RegistrationPreferences
import app.register.mapper.RegisterStepsMapper

public class RegisterRepositoryFactory(
    private val registerPreferencesProvider: Provider<RegistrationPreferences>,
    private val registerApiClientProvider: Provider<RegisterDataSource>,
    private val moshiProvider: Provider<Moshi>,
    private val stepsDataMapperProvider: Provider<RegisterStepsMapper>,
    private val registerMapperProvider: Provider<RegisterMapper>,
) : InstanceFactory<RegisterRepositoryImpl> {
    /**
     * The providers are read only here, not when the factory is constructed, so a factory can be
     * created before its dependencies can be supplied.
     */
    override fun `get`(): RegisterRepositoryImpl = createRegisterRepository(
        registerPreferencesProvider.get(),
        registerApiClientProvider.get(),
        moshiProvider.get(),
        stepsDataMapperProvider.get(),
        registerMapperProvider.get(),
    )

    public companion object {
        // @JvmStatic makes create callable from Java as a static method, as well as through the
        // companion.
        @JvmStatic
        public fun create(
            registerPreferencesProvider: Provider<RegistrationPreferences>,
            registerApiClientProvider: Provider<RegisterDataSource>,
            moshiProvider: Provider<Moshi>,
            stepsDataMapperProvider: Provider<RegisterStepsMapper>,
            registerMapperProvider: Provider<RegisterMapper>,
        ): RegisterRepositoryFactory = RegisterRepositoryFactory(
            registerPreferencesProvider,
            registerApiClientProvider,
            moshiProvider,
            stepsDataMapperProvider,
            registerMapperProvider,
        )

        public fun createRegisterRepository(
            registerPreferences: RegistrationPreferences,
            registerApiClient: RegisterDataSource,
            moshi: Moshi,
            stepsDataMapper: RegisterStepsMapper,
            registerMapper: RegisterMapper,
        ): RegisterRepositoryImpl = RegisterRepositoryImpl(
            registerPreferences,
            registerApiClient,
            moshi,
            stepsDataMapper,
            registerMapper,
        )
    }
}
