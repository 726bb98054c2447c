package com.jaldavex.sdk.paging

import okhttp3.u_2

fun parseTotalCount(response: u_2?): Int? {
    // Null when the response or the value is null; non-numeric text throws NumberFormatException.
    return response?.a("X-TOTAL-COUNT")?.toInt()
}
