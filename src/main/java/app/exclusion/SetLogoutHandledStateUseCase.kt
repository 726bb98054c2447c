package app.exclusion

import exclusion.ExclusionRepository

/**
 * Once the logout that follows an exclusion is done, the reported exclusion goes back to none.
 */
class SetLogoutHandledStateUseCase(
    private val exclusionRepository: ExclusionRepository
) {

    fun execute() {
        exclusionRepository.reset()
    }
}
