/*
 * Sends birthdate info to the repository as a birthdate digest and passes back the suspend call's
 * result unchanged.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import repository.DigestRepository
import app.verify.BirthdateInfo

class SubmitDigestUseCase(private val digestRepository: DigestRepository) {
    suspend fun execute(birthdateInfo: BirthdateInfo) = digestRepository.sendBirthdateDigest(birthdateInfo)
}
