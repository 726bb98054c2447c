package paging

import java.util.regex.Pattern
import okhttp3.Headers

/**
 * getTotalCount throws NumberFormatException on a non-numeric x-count value instead of returning
 * 0.
 */
object PaginationHeaders {

    /**
     * Matches ranges such as "Item 0-9/17".
     */
    private val ITEM_RANGE_PATTERN = Pattern.compile("Item (\\d+)-(\\d+)/(\\d+)")

    // Total item count from the "x-count" header, 0 when there is none.
    fun getTotalCount(headers: Headers?): Int =
        headers?.get("x-count")?.toInt() ?: 0
}
