/*
 * Calls the repository's subscribeStateRelay and returns nothing, so any result of that call is
 * dropped.
 */
package app.exclusion

import exclusion.ExclusionRepository

class ResetExclusionsUseCase(
    private val exclusionRepository: ExclusionRepository
) {
    fun execute() {
        exclusionRepository.subscribeStateRelay()
    }
}
