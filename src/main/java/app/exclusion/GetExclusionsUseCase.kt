/*
 * Returns the repository's status property, read again on each execute call.
 */
package app.exclusion

import exclusion.ExclusionRepository

class GetExclusionsUseCase(
    private val exclusionRepository: ExclusionRepository
) {
    fun execute() = exclusionRepository.status
}
