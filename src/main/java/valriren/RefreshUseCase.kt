/*
 * Suspends while setting the repository's SuperSub onboarding flag to false.
 */
package valriren

import supersub.Repository

internal class RefreshUseCase(private val repository: Repository) {

    suspend fun refresh() {
        repository.setShouldShowSuperSubOnboarding(false)
    }
}
