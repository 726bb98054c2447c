package app.offering.market

import com.jaldavex.sdk.helpers.IsoDateFormatter
import java.util.Date

/**
 * Reads the offering's UTC date strings. An empty or unreadable date gives null, which the
 * callers replace with the current time.
 */
class OfferingDateMapper {

    private val isoDateFormatter = IsoDateFormatter()

    fun toDate(dateUtc: String?): Date? =
        dateUtc?.takeIf { it.isNotEmpty() }?.let { runCatching { isoDateFormatter.parse(it) }.getOrNull() }

    fun parse(dateUtc: String?): Date? = toDate(dateUtc)

    fun map(dateUtc: String?): Date? = toDate(dateUtc)
}
