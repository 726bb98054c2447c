/*
 * Writes isVisible on the repository; setting it to true makes AlriTorDisplayChecker.shouldShow
 * return false for that repository.
 */
package bet.banner

import banner.BetBannerRepository

class AlriTorToggle(
    private val alriTorRepository: BetBannerRepository,
) {
    fun setBannerEnabled(enabled: Boolean) {
        alriTorRepository.isVisible = enabled
    }
}
