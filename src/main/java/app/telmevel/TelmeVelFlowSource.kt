package app.telmevel

import app.flow.SharedFlowHolder

class TelmeVelFlowSource(private val telmeVelRepository: SharedFlowHolder) {

    /**
     * A custom getter, so each access reads the holder's current flow instead of caching it.
     */
    val telmeVelFlow get() = telmeVelRepository.flow

}
