/*
 * Looks up a message by its identifier and acknowledges its display when the message is found. An
 * absent message still completes, and lookup errors propagate.
 */
package com.jaldavex.inappmessage.domain.usecase

import io.reactivex.Completable

class ProcessMessageDisplayUseCase(
    private val getMessageUseCase: GetMessageUseCase,
    private val acknowledgeMessageDisplayUseCase: AcknowledgeMessageDisplayUseCase
) {
    fun process(messageIdentifier: String): Completable = getMessageUseCase.getMessage(messageIdentifier)
        .doOnSuccess { it.getOrNull()?.let { acknowledgeMessageDisplayUseCase.acknowledge(it) } }
        .ignoreElement()
}
