package balance

/**
 * The balance state name these slip and zenvaza files import.
 */
typealias DisconnectedBalance = domain.DisconnectedBalance
