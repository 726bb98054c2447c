/*
 * Produces CodeValidator objects rather than a type named after this factory. get() reads one
 * CodeRepository from the provider and passes it to newInstance, which calls the CodeValidator
 * constructor. create and newInstance are static JVM methods so Java callers can use them.
 */
package com.jaldavex.feature.register.domain.usecase

import promocode.CodeRepository
import factory.Factory
import provider.Provider

class RegisterStatusUseCase_Factory(
    private val repository: Provider<CodeRepository>
) : Factory<CodeValidator> {

    override fun get() = newInstance(repository.get())

    companion object {

        /**
         * Creates a new instance of factory [RegisterStatusUseCase_Factory].
         */
        @JvmName("create")
        @JvmStatic
        fun create(
            repository: Provider<CodeRepository>
        ) =
            RegisterStatusUseCase_Factory(
                repository
            )

        /**
         * Creates a new instance of object [CodeValidator].
         */
        @JvmName("newInstance")
        @JvmStatic
        fun newInstance(
            repository: CodeRepository
        ) =
            CodeValidator(
                repository
            )
    }
}
