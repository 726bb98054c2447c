/*
 * Suspends while asking the repository whether the SuperSub onboarding should show.
 */
package valriren

import supersub.Repository

class FetchUseCase(private val repository: Repository) {

    suspend fun fetch() = repository.shouldShowSuperSubOnboarding()
}
