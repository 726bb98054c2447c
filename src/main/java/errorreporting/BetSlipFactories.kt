package errorreporting

/**
 * Order of an OfferTracker among the others: ExceptionReporter asks them in ascending order.
 */
enum class BetSlipFactories {
    LOW
}
