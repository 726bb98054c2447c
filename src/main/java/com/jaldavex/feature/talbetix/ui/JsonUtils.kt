/*
 * Serializes a map into a JSON object string using org.json.
 */
package com.jaldavex.feature.talbetix.ui

import org.json.JSONObject

object JsonUtils {
    fun toJson(map: Map<*, *>): String = buildJson(map)

    private fun buildJson(map: Map<*, *>?) = JSONObject(map).toString()
}
