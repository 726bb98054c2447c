package galsavex

/**
 * The slip repository under the name these use cases import.
 */
typealias GalsaVexRepository = repository.BettingSlipRepository
