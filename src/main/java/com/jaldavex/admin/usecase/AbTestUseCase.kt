/*
 * Wraps AbTestStorage so that activating an A/B test removes its stored entry by name.
 */
package com.jaldavex.admin.usecase

import app.abtest2.AbTestStorage

class AbTestUseCase(private val abTestRepository: AbTestStorage) {

    fun activateAbTest(abTestName: String) {
        abTestRepository.removeAbTest(abTestName)
    }
}
