/*
 * Wraps Moshi to read and write JSON for a class chosen at run time, returning null instead of
 * throwing.
 */
package leaderboard.mapping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class MoshiJsonConverter(private val moshi: Moshi) {
    /**
     * Any exception, such as a missing adapter or malformed JSON, gives null, and so does the JSON
     * literal null. Callers cannot tell these cases apart.
     */
    fun fromJson(json: String, dataClass: Class<*>): Any? = try {
        moshi.adapter(dataClass).fromJson(json)
    } catch (e: Exception) {
        null
    }

    /**
     * The unchecked cast lets any value reach the adapter. A value the adapter cannot write makes
     * it throw, and that also ends as null.
     */
    @Suppress("UNCHECKED_CAST")
    fun toJson(value: Any?, dataClass: Class<*>): String? = try {
        (moshi.adapter(dataClass) as JsonAdapter<Any?>).toJson(value)
    } catch (e: Exception) {
        null
    }
}
