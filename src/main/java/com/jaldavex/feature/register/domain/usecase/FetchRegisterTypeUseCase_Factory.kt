/*
 * Builds FetchRegisterTypeUseCase instances for the injection graph. get() pulls one
 * AcquisitionService from the provider per call and hands it to newInstance, so every call yields
 * a new use case. The companion's create and newInstance are static JVM methods with fixed names,
 * so Java code can build the factory or the use case directly.
 */
package com.jaldavex.feature.register.domain.usecase

import acquisition.service.AcquisitionService
import factory.Factory
import provider.Provider

class FetchRegisterTypeUseCase_Factory(
    private val repositoryProvider: Provider<AcquisitionService>
) : Factory<FetchRegisterTypeUseCase> {

    override fun get(): FetchRegisterTypeUseCase =
        newInstance(repositoryProvider.get())

    companion object {
        /**
         * Creates a new instance of factory [FetchRegisterTypeUseCase_Factory].
         */
        @JvmName("create")
        @JvmStatic
        fun create(
            repositoryProvider: Provider<AcquisitionService>
        ) = FetchRegisterTypeUseCase_Factory(repositoryProvider)

        /**
         * Creates a new instance of object [FetchRegisterTypeUseCase].
         */
        @JvmName("newInstance")
        @JvmStatic
        fun newInstance(
            repository: AcquisitionService
        ) =
            FetchRegisterTypeUseCase(
                repository = repository
            )
    }
}
