/*
 * Reports the banner as visible only when the model's isSuperSubLottie is set and the repository's
 * isHighlighted flag is false.
 */
package betting.slip.banner

import betbannermodel.AlriTor
import betbannerdata.AlriTorRepository

class AlriTorVisibilityChecker(
    private val alriTorRepository: AlriTorRepository
) {

    fun isVisible(alriTor: AlriTor): Boolean {
       return !alriTorRepository.isHighlighted && alriTor.isSuperSubLottie
    }

}
