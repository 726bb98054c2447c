/*
 * Reads and writes EmailDto as a JSON object with a single address key. fromJson records in a bit
 * mask whether the key appeared. If it did, the normal constructor runs. If not, it calls Kotlin's
 * synthetic default-argument constructor, looked up by reflection once and then cached, so the
 * declared default for address applies.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jsonutil.JsonErrors

import java.lang.reflect.Constructor

class EmailDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("address")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    @Volatile
    private var constructorRef: Constructor<EmailDto>? = null

    override fun fromJson(reader: JsonReader): EmailDto {
        var address: String? = null
        // -1 sets every bit, which the synthetic constructor reads as "use the default" for each
        // parameter.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = stringAdapter.fromJson(reader)

                    // Clearing bit 0 marks address as supplied even when its JSON value was null,
                    // so {"address": null} still takes the direct constructor path.
                    mask1 = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask1 == 0xfffffffe.toInt()) {
            return EmailDto(
                address = address
            )
        } else {
            // Missing fields: use the synthetic constructor so that defaults apply
            val localConstructor = constructorRef ?: EmailDto::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                address, mask1, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EmailDto?) {
        writeEmailDto(writer, value)
    }

    fun writeEmailDto(writer: JsonWriter, value_: EmailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmailDto)"
}
