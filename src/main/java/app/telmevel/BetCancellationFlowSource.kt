/*
 * Gives read access to the flow of a SharedFlowHolder.
 */
package app.telmevel

import app.flow.SharedFlowHolder

class BetCancellationFlowSource(private val betCancellationRepository: SharedFlowHolder) {

    val betCancellationFlow get() = betCancellationRepository.flow

}
