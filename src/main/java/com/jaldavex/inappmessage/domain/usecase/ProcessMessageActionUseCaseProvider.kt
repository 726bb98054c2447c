package com.jaldavex.inappmessage.domain.usecase

import n80.c_2
import n90.a_2

/**
 * Supplies ProcessMessageActionUseCase with dependencies fetched lazily from its two providers.
 */
class ProcessMessageActionUseCaseProvider(
    private val getMessageUseCase: a_2<GetMessageUseCase>,
    private val acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>
) : c_2<ProcessMessageActionUseCase> {
    companion object {
        @JvmStatic
        fun create(
            getMessageUseCase: a_2<GetMessageUseCase>,
            acknowledgeMessageActionUseCase: a_2<AcknowledgeMessageActionUseCase>
        ) = ProcessMessageActionUseCaseProvider(getMessageUseCase, acknowledgeMessageActionUseCase)

        /**
         * Direct construction without providers, so the use case can be built by hand.
         */
        fun createUseCase(
            getMessageUseCase: GetMessageUseCase,
            acknowledgeMessageActionUseCase: AcknowledgeMessageActionUseCase
        ) = ProcessMessageActionUseCase(getMessageUseCase, acknowledgeMessageActionUseCase)
    }

    /**
     * Each get returns a new use case built from the providers' current values.
     */
    override fun get(): ProcessMessageActionUseCase = createUseCase(getMessageUseCase.get(), acknowledgeMessageActionUseCase.get())
}
