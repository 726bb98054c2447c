package balance

/**
 * The balance state name these slip and zenvaza files import.
 */
typealias AvailableBalance = domain.AvailableBalance
