/*
 * Reads the repository's currentState on each call and returns its value at that time as an
 * ExclusionState.
 */
package app.exclusion

import exclusion.ExclusionRepository
import exclusion.model.ExclusionState

class GetCurrentExclusionUseCase(
    private val exclusionRepository: ExclusionRepository
) {
    fun execute(): ExclusionState =
        exclusionRepository.currentState
}
