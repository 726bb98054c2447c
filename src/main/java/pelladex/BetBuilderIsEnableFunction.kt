package pelladex

/**
 * Tells whether the combi (BetBuilder) offer is enabled; the match page calls it as a plain
 * function when it builds its markets.
 */
typealias BetBuilderIsEnableFunction = () -> Boolean
