/*
 * Reads and writes SubscriptionRequest as a JSON object with the keys "fequency", "status" and
 * "type". fromJson reads the whole object before it checks that status and type were present.
 * mask0 tracks only frequency, the one parameter with a default, and chooses between the direct
 * constructor and the defaults constructor, which is found by reflection and cached in
 * constructorRef.
 */
package com.jaldavex.settings.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class SubscriptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fequency", "status", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "frequency")

    /**
     * Both status and type use this adapter; it can still return null for a JSON null, so each
     * read checks for it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    @Volatile
    private var constructorRef: Constructor<SubscriptionRequest>? = null

    override fun toJson(writer: JsonWriter, value: SubscriptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order; frequency may be null, but status and type never are.
        writer.beginObject()
        writer.name("fequency")
        nullableStringAdapter.toJson(writer, value.frequency)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SubscriptionRequest {
        var frequency: String? = null
        var status: String? = null
        var type: String? = null
        // Only bit 0 (frequency) is used. -1 means the "fequency" key was absent; -2 means it was
        // seen, even if its value was a JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    frequency = nullableStringAdapter.fromJson(reader)
                    mask0 = 0xfffffffe.toInt()
                }
                // An explicit JSON null for status fails here with unexpectedNull, whereas a
                // missing key fails only after the object is closed, with missingProperty.
                1 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status",
                            "status", reader)
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type",
                            "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"fequency":"a","status":"b","type":"c"} gives mask0 -2 and a direct call.
        // Without "fequency", mask0 stays -1 and frequency takes its default. If a key appears
        // twice, the last value read is kept.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SubscriptionRequest(
                    frequency = frequency,
                    status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
                    type = type ?: throw JsonErrors.missingProperty("type", "type", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = constructorRef ?:
                    SubscriptionRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments must match the order and types given to getDeclaredConstructor: three
            // Strings, then the mask, then null for the marker parameter.
            constructor.newInstance(
                    frequency,
                    status ?: throw JsonErrors.missingProperty("status", "status", reader),
                    type ?: throw JsonErrors.missingProperty("type", "type", reader),
                    mask0,
                    null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionRequest)"
}
