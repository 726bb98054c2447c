package offertracker

import android.util.Log
import errorreporting.BetSlipFactories
import errorreporting.OfferTracker
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import kotlin.reflect.KClass

/**
 * The offer streams' error mapper: the gRPC failures that their retries absorb are logged as
 * warnings. GUESS: the priorities.
 */
class OfferTrackerImpl : OfferTracker {

    override val priority: BetSlipFactories = BetSlipFactories.LOW

    override fun retryLimits(t: Throwable): Map<KClass<out Throwable>, Int> = mapOf(
        StatusException::class to Log.WARN,
        StatusRuntimeException::class to Log.WARN,
    )
}
