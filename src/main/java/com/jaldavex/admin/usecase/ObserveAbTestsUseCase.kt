/*
 * Hands out the storage's changes stream as it is, with no filtering.
 */
package com.jaldavex.admin.usecase

import app.abtest2.AbTestStorage

class ObserveAbTestsUseCase(
    private val abTestRepository: AbTestStorage
) {

     fun observeAbTests() = abTestRepository.changes

}
