/*
 * Parses a JSON object string, then reads string values by key, returning null instead of
 * throwing.
 */
package app.di3

import org.json.JSONException
import org.json.JSONObject

class JsonStringReader {
    private var json: JSONObject? = null

    /**
     * Throws JSONException on malformed input, replaces any earlier parse and returns itself for
     * chaining.
     */
    fun parse(data: String): app.di3.JsonStringReader {
        json = JSONObject(data)
        return this
    }

    fun getStringValue(key: String): String? {
        var value: String? = null
        try {
            if (json != null) {
                value = json?.getString(key)
            }
        } catch (e: JSONException) {
            //ignored silently. Null will be returned
        }
        return value
    }
}
