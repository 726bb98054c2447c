/*
 * Signals a bet cancellation by emitting on a SharedFlowHolder.
 */
package app.telmevel

import app.flow.SharedFlowHolder

class BetCancellationUseCase(private val betCancellationRepository: SharedFlowHolder) {

    suspend fun betCancellation() {
        betCancellationRepository.emit()
    }
}
