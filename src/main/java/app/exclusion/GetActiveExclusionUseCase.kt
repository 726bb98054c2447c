/*
 * Returns whatever the repository's fetchReactivation call yields, unchanged.
 */
package app.exclusion

import exclusion.ExclusionRepository

class GetActiveExclusionUseCase(
    private val exclusionRepository: ExclusionRepository
) {
    fun execute() =
        exclusionRepository.fetchReactivation()
}
