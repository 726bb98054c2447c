package evtetor

import com.jaldavex.mission.model.Mission

sealed interface MelsaTraState {
    data class MelsaTra(val identifier: String, val challengeIdentifier: String) : MelsaTraState
    data class CasinoMelsaTra(val identifier: String, val challengeIdentifier: String) : MelsaTraState
    /**
     * Unlike the other cases, this holds a whole Mission rather than identifiers.
     */
    data class Zenvaza(val challenge: Mission) : MelsaTraState
    data object None : MelsaTraState
}
