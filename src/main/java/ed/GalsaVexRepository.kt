package ed

/**
 * The slip repository under the name these use cases import.
 */
typealias GalsaVexRepository = repository.BettingSlipRepository
