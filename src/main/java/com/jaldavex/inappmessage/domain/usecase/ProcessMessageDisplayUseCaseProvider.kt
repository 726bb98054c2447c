/*
 * Dagger factory for ProcessMessageDisplayUseCase. It holds Providers for the message lookup use
 * case and the display acknowledgement use case, and resolves them only in get().
 */
package com.jaldavex.inappmessage.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider

class ProcessMessageDisplayUseCaseProvider(
    private val getMessageUseCase: Provider<GetMessageUseCase>,
    private val acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>
) : Factory<ProcessMessageDisplayUseCase> {
    companion object {
        /**
         * Static entry point that wraps both Providers in a new factory without resolving them.
         */
        @JvmStatic
        fun create(
            getMessageUseCase: Provider<GetMessageUseCase>,
            acknowledgeMessageDisplayUseCase: Provider<AcknowledgeMessageDisplayUseCase>
        ) = ProcessMessageDisplayUseCaseProvider(getMessageUseCase, acknowledgeMessageDisplayUseCase)

        /**
         * Builds the use case from resolved dependencies; get() delegates here.
         */
        fun createUseCase(
            getMessageUseCase: GetMessageUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase
        ) = ProcessMessageDisplayUseCase(getMessageUseCase, acknowledgeMessageDisplayUseCase)
    }

    /**
     * Each call resolves both Providers and yields a new ProcessMessageDisplayUseCase.
     */
    override fun get(): ProcessMessageDisplayUseCase = createUseCase(getMessageUseCase.get(), acknowledgeMessageDisplayUseCase.get())
}
