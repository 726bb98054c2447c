/*
 * Chooses a Timber priority for a throwable by asking OfferTracker mappers, checked in ascending
 * priority order, and logs it through Timber, falling back to ERROR when no mapper matches.
 */
package errorreporting

import android.util.Log
import io.reactivex.exceptions.CompositeException
import timber.log.Timber

class ExceptionReporter(mappers: Set<OfferTracker>) {

    private val mappers: List<OfferTracker> =
        mappers.sortedWith(MapperPriorityComparator())

    fun log(t: Throwable, s:String? = null) {
        var throwable = t
        // A composite holding exactly one exception is replaced by that exception, so mappers see
        // its real type.
        if (throwable is CompositeException) {
            if (throwable.size() == 1) {
                throwable = throwable.exceptions[0]
            }
        }
        val priority = getPriority(throwable) ?: Log.ERROR

        if (s == null)
            Timber.log(priority, throwable)
        else
            Timber.log(priority, throwable, s)
    }

    private fun getPriority(e: Throwable): Int? {

        for (mapper in mappers) {
            val priorities = mapper.retryLimits(e)
            // The first key the throwable matches through isOfType wins; a mapper with no matching
            // key is skipped.
            val type = priorities.keys.firstOrNull {
                e.isOfType(it)
            } ?: continue
            return priorities[type]
        }
        return null
    }

    class MapperPriorityComparator : Comparator<OfferTracker> {

        override fun compare(o: OfferTracker, o1: OfferTracker): Int =
            compareValues(o.priority, o1.priority)
    }
}
