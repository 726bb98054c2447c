/*
 * Decides whether to show an AlriTor: only when isMultiPlus is true and the repository's isEnabled
 * flag is false.
 */
package app.alritor

import betbannerdata.AlriTorRepository
import betbannermodel.AlriTor

class AlriTorPolicy(
  private val alriTorRepository: AlriTorRepository,
) {
  fun shouldShow(alriTor: AlriTor): Boolean =
    !alriTorRepository.isEnabled && alriTor.isMultiPlus
}
