package supersub

/**
 * The super-sub onboarding flag: whether the onboarding should still be shown, and setting it.
 */
interface Repository {

    suspend fun shouldShowSuperSubOnboarding(): Boolean

    suspend fun setShouldShowSuperSubOnboarding(shouldShow: Boolean)
}
