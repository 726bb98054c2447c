package zenvaza

/**
 * The challenge repository that ZenvazaRepositoryImpl implements: jalvedor.BetSlipRepository.
 */
typealias ZenvazaRepository = jalvedor.BetSlipRepository
