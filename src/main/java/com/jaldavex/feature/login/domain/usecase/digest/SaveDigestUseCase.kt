/*
 * Sends limits info to the repository as a limits digest and returns the suspend call's result
 * directly.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository
import app.verify.LimitsInfo

class SaveDigestUseCase(private val digestRepository: DigestRepository) {
    suspend fun execute(limitsInfo: LimitsInfo) = digestRepository.sendLimitsDigest(limitsInfo)
}
