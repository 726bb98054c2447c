package bet.banner

import model.BetBanner
import banner.BetBannerRepository

class AlriTorDisplayChecker(private val alriTorRepository: BetBannerRepository) {
    fun shouldShow(alriTor: BetBanner): Boolean {
        // Short-circuits: when the repository reports the banner hidden, isDisplayable() is never
        // called.
        return !alriTorRepository.isVisible && alriTor.isDisplayable()
    }
}
