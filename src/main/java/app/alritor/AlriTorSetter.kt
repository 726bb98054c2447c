/*
 * Writes the isEnabled flag; setting it true makes AlriTorPolicy.shouldShow return false.
 */
package app.alritor

import betbannerdata.AlriTorRepository

class AlriTorSetter(
  private val alriTorRepository: AlriTorRepository,
) {
  fun setEnabled(value: Boolean) {
    alriTorRepository.isEnabled = value
  }
}
