/*
 * Converts PaymentUrlDto to and from JSON with Moshi. A bit mask records whether url was read, so
 * fromJson can choose between the plain constructor and the Kotlin default-arguments constructor.
 * Unknown keys are skipped, and a JSON null url is accepted.
 */
package com.jaldavex.feature.payment.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentUrlDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentUrlDto>() {

    private val options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Caches the default-arguments constructor, which is found by reflection. Concurrent first
     * uses may each look it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentUrlDto>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentUrlDto)"
    }

    override fun fromJson(reader: JsonReader): PaymentUrlDto {
        var url: String? = null
        // -1 has every bit set, which means every parameter still takes its default; bit 0 stands
        // for url.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    // Clears bit 0: -1 and -2 gives -2. An explicit url, even null, is then passed
                    // as given.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // When "url" was absent, the defaults constructor fills in its default value
        return if (mask0 == -2) {
            PaymentUrlDto(
                url = url
            )
        } else {
            val localConstructor: Constructor<PaymentUrlDto> = constructorRef ?:
                    PaymentUrlDto::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // Passes the mask, so a bit 0 that is still set makes the constructor use url's
            // default. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentUrlDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
