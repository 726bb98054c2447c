/*
 * Returns true only when the repository's isVisible is false and alriTor.isNoTax is true.
 */
package bet.banner

import betbannermodel.AlriTor
import banner.BetBannerRepository

class AlriTorDisplayChecker(private val alriTorRepository: BetBannerRepository) {
    fun shouldShow(alriTor: AlriTor): Boolean {
        return !alriTorRepository.isVisible && alriTor.isNoTax
    }
}
