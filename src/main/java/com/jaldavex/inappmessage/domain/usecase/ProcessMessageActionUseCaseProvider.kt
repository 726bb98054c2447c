/*
 * Dagger factory for ProcessMessageActionUseCase. It holds Providers for the message lookup use
 * case and the action acknowledgement use case, and resolves them only in get().
 */
package com.jaldavex.inappmessage.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider

class ProcessMessageActionUseCaseProvider(
    private val getMessageUseCase: Provider<GetMessageUseCase>,
    private val acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>
) : Factory<ProcessMessageActionUseCase> {
    companion object {
        /**
         * Static entry point that wraps both Providers in a new factory.
         */
        @JvmStatic
        fun create(
            getMessageUseCase: Provider<GetMessageUseCase>,
            acknowledgeMessageActionUseCase: Provider<AcknowledgeMessageActionUseCase>
        ) = ProcessMessageActionUseCaseProvider(getMessageUseCase, acknowledgeMessageActionUseCase)

        /**
         * Builds the use case from resolved dependencies; get() delegates here.
         */
        fun createUseCase(
            getMessageUseCase: GetMessageUseCase,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase
        ) = ProcessMessageActionUseCase(getMessageUseCase, acknowledgeMessageActionUseCase)
    }

    /**
     * Each call resolves both Providers and yields a new ProcessMessageActionUseCase.
     */
    override fun get(): ProcessMessageActionUseCase = createUseCase(getMessageUseCase.get(), acknowledgeMessageActionUseCase.get())
}
