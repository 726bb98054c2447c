package zenvaza

/**
 * The challenge repository that ZenvazaRepositoryImpl implements: jalvedor.GalsaVexRepository.
 */
typealias ZenvazaRepository = jalvedor.GalsaVexRepository
