/*
 * Stores the given value in the shared repository's isHighlighted flag, which
 * AlriTorVisibilityChecker reads.
 */
package betting.slip.banner

import betbannerdata.AlriTorRepository

class AlriTorStateWriter(
    private val alriTorRepository: AlriTorRepository
) {

    fun setDismissed(value: Boolean) {
        alriTorRepository.isHighlighted = value
    }

}
