/*
 * Decodes a JSON string into a StreamingDto through a Moshi adapter that is looked up once, at
 * construction.
 */
package com.jaldavex.streaming.api

import com.squareup.moshi.Moshi

class StreamingDtoParser(moshi: Moshi) {
    private val adapter = moshi.adapter(StreamingDto::class.java)

    fun parse(json: String): StreamingDto? = adapter.fromJson(json)

}
