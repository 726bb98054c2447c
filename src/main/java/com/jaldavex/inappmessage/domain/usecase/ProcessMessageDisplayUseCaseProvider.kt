package com.jaldavex.inappmessage.domain.usecase

import n80.c_2
import n90.a_2

/**
 * Supplies ProcessMessageDisplayUseCase with dependencies fetched lazily from its two providers.
 */
class ProcessMessageDisplayUseCaseProvider(
    private val getMessageUseCase: a_2<GetMessageUseCase>,
    private val acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>
) : c_2<ProcessMessageDisplayUseCase> {
    companion object {
        @JvmStatic
        fun create(
            getMessageUseCase: a_2<GetMessageUseCase>,
            acknowledgeMessageDisplayUseCase: a_2<AcknowledgeMessageDisplayUseCase>
        ) = ProcessMessageDisplayUseCaseProvider(getMessageUseCase, acknowledgeMessageDisplayUseCase)

        /**
         * Direct construction without providers, so the use case can be built by hand.
         */
        fun createUseCase(
            getMessageUseCase: GetMessageUseCase,
            acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase
        ) = ProcessMessageDisplayUseCase(getMessageUseCase, acknowledgeMessageDisplayUseCase)
    }

    /**
     * Each get returns a new use case built from the providers' current values.
     */
    override fun get(): ProcessMessageDisplayUseCase = createUseCase(getMessageUseCase.get(), acknowledgeMessageDisplayUseCase.get())
}
