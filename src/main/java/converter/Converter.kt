package converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Turns a value into its JSON form (an enum into its @Json name), for request fields that are
 * sent outside a JSON body.
 */
class Converter<T : Any> private constructor(private val adapter: JsonAdapter<T>) {

    fun convert(value: T): Any? = adapter.toJsonValue(value)

    companion object {
        fun <T : Any> forType(type: Class<T>): Converter<T> =
            Converter(Moshi.Builder().build().adapter(type))
    }
}
