package app.brimeto

import brimeto.BrimetoRepository

class BrimetoInteractor(
    private val brimetoRepository: BrimetoRepository,
) {

    /**
     * This passes straight through to the repository with no caching or transformation.
     */
    fun fetchBrimeto() = brimetoRepository.observe()
}
