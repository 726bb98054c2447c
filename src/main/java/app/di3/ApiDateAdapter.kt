/*
 * Moshi adapter mapping Date values to and from JSON strings through the injected
 * IsoDateFormatter; a null Date and JSON null map to each other in both directions.
 */
package app.di3

import com.jaldavex.sdk.helpers.IsoDateFormatter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Date

class ApiDateAdapter(private val dateApiFormat: IsoDateFormatter) : JsonAdapter<Date>() {

    override fun toJson(writer: JsonWriter, value: Date?) {
        writer.value(value?.let { dateApiFormat.format(it) })
    }

    override fun fromJson(reader: JsonReader): Date? {
        // The null token must be consumed before returning, or the reader stays on it.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        val s = reader.nextString()
        return dateApiFormat.parse(s!!)
    }
}
