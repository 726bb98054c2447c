package app.exclusion

import com.jaldavex.user.LoginCredentialsStore
import exclusion.ExclusionRepository
import io.reactivex.Completable

/**
 * Both constructor dependencies must be supplied, and neither is optional.
 */
class ClearExclusionsUseCase constructor(
    private val exclusionRepository: ExclusionRepository,
    private val userRepository: LoginCredentialsStore
) {
    /**
     * Despite its name, this only clears the stored login and fetches nothing.
     */
    private fun refreshUser() {
        userRepository.clearLogin()
    }

    fun execute(): Completable {
        // clearLogin is not called directly. It is passed to k on the chain that deactivate
        // returns.
        return exclusionRepository.deactivate()
            .doOnComplete { refreshUser() }
    }
}
