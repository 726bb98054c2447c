/*
 * Returns the repository's exclusionState property, read again on each execute call.
 */
package app.exclusion

import exclusion.ExclusionRepository

class ObserveExclusionsUseCase(
    private val exclusionRepository: ExclusionRepository
) {

    fun execute() = exclusionRepository.exclusionState
}
