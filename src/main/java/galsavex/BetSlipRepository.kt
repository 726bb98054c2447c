package galsavex

/**
 * The slip repository under the name these use cases import.
 */
typealias BetSlipRepository = repository.BettingSlipRepository
