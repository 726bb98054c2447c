/*
 * Passes an exclusion type and a reactivation date given as text straight to the repository's
 * reportExclusion. Nothing is returned.
 */
package app.exclusion

import exclusion.ExclusionRepository
import exclusion.ExclusionType

class SetExclusionUseCase(
    private val exclusionRepository: ExclusionRepository
) {

    fun execute(exclusionType: ExclusionType, reactivationDate: String) {
        // The date string is forwarded without parsing or checking here.
        exclusionRepository.reportExclusion(exclusionType, reactivationDate)
    }
}
