/*
 * Builds RegisterUseCase instances for the injection graph. get() pulls an AcquisitionService and
 * a RegisterAnalyticsManager from their providers on each call and passes both to newInstance, so
 * every call returns a new use case.
 */
package com.jaldavex.feature.register.domain.usecase

import acquisition.service.AcquisitionService
import analytics.RegisterAnalyticsManager
import factory.Factory
import provider.Provider

class RegisterUseCase_Factory(
    private val repositoryProvider: Provider<AcquisitionService>,
    private val registerAnalyticsManagerProvider: Provider<RegisterAnalyticsManager>
) : Factory<RegisterUseCase> {

    override fun get() =
        newInstance(
            repositoryProvider.get(),
            registerAnalyticsManagerProvider.get()
        )

    /**
     * create and newInstance are published as static JVM methods under fixed names, so Java
     * callers can build the factory or a use case without an instance.
     */
    companion object {

        /**
         * Creates a new instance of factory [RegisterUseCase_Factory].
         */
        @JvmName("create")
        @JvmStatic
        fun create(
            repositoryProvider: Provider<AcquisitionService>,
            registerAnalyticsManagerProvider: Provider<RegisterAnalyticsManager>
        ): RegisterUseCase_Factory {
            return RegisterUseCase_Factory(
                repositoryProvider,
                registerAnalyticsManagerProvider
            )
        }

        /**
         * Creates a new instance of object [RegisterUseCase].
         */
        @JvmName("newInstance")
        @JvmStatic
        fun newInstance(
            repository: AcquisitionService,
            registerAnalyticsManager: RegisterAnalyticsManager
        ): RegisterUseCase {
            // Arguments are passed by position; the order must stay repository first, then the
            // analytics manager, to match the constructor.
            return RegisterUseCase(
                repository,
                registerAnalyticsManager
            )
        }
    }
}
