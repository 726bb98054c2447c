/*
 * Forwards an experience name for a named A/B test straight to AbTestStorage.saveExperienceName,
 * with no checks of its own.
 */
package com.jaldavex.admin.usecase

import app.abtest2.AbTestStorage

class AbTestExperienceUseCase(private val abTestRepository: AbTestStorage) {

    fun setAbTestExperience(
        abTestName: String,
        experienceName: String
    ) {
        abTestRepository.saveExperienceName(abTestName, experienceName)
    }
}
