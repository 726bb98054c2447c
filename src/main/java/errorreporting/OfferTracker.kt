package errorreporting

import kotlin.reflect.KClass

/**
 * Maps throwable types to the log priority ExceptionReporter logs them at.
 */
interface OfferTracker {

    val priority: BetSlipFactories

    fun retryLimits(t: Throwable): Map<KClass<out Throwable>, Int>
}
