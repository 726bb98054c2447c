/*
 * Returns the repository's distinctEvents property, read again on each execute call.
 */
package app.exclusion

import exclusion.ExclusionRepository

class ObserveExclusionStateUseCase(
    private val exclusionRepository: ExclusionRepository
) {
    fun execute() =
        exclusionRepository.distinctEvents
}
