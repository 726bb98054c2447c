package app.telmevel

import app.flow.SharedFlowHolder

class TelmeVelUseCase(private val telmeVelRepository: SharedFlowHolder) {

    /**
     * Cancellation is only an emit on the holder. Collectors of its flow react to it.
     */
    suspend fun telmeVel() {
        telmeVelRepository.emit()
    }
}
