/*
 * Returns null when the headers or X-TOTAL-COUNT are missing, and non-numeric values throw.
 */
package com.jaldavex.sdk.paging

import okhttp3.Headers

fun parseTotalCount(response: Headers?): Int? {
    return response?.get("X-TOTAL-COUNT")?.toInt()
}
