/*
 * Converts between JSON and objects of a given class with Moshi, returning null whenever anything
 * throws instead of passing the exception on.
 */
package app.di3

import com.squareup.moshi.Moshi

class MoshiConverter(private val moshi: Moshi) {

    /**
     * A null result can come from invalid JSON or from a class Moshi cannot adapt.
     */
    fun fromJson(json: String, dataClass: Class<Any>): Any? {
        var result: Any? = null
        try {
            result = moshi.adapter(dataClass).fromJson(json)
        } catch (e: Exception) {
            // just ignore...
        }

        return result
    }

    fun toJson(data: Any?, dataClass: Class<Any>): String? {
        var json: String? = null
        try {
            json = moshi.adapter(dataClass).toJson(data)
        } catch (e: Exception) {
            // just ignore...
        }

        return json
    }
}
