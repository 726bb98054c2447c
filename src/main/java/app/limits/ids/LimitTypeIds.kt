package app.limits.ids

/**
 * The limit-type ids a regulation reports (RegulationLimits.limitType): PL has the second type,
 * every other regulation the first. Nothing reads the number itself; the callers only tell the
 * two types apart, so the values are the types' order.
 */
object LimitTypeIds {
    const val FIRST = 0
    const val SECOND = 1
}
