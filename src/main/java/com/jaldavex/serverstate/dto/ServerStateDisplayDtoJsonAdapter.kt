/*
 * Reads and writes ServerStateDisplayDto as a JSON object whose four keys are all optional and
 * nullable. fromJson records in a bit mask which keys were present. When all four were seen, it
 * calls the plain constructor. Otherwise it calls the Kotlin default-argument constructor, which
 * is looked up reflectively and cached in constructorRef. toJson writes all four keys, nulls
 * included.
 */
package com.jaldavex.serverstate.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class ServerStateDisplayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ServerStateDisplayDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "title", "url",
        "url_title")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "text")
    @Volatile
    private var constructorRef: Constructor<ServerStateDisplayDto>? = null
    override fun fromJson(reader: JsonReader): ServerStateDisplayDto = reader.run {
        var text: String? = null
        var title: String? = null
        var url: String? = null
        var urlTitle: String? = null
        // Starts with every bit set; reading key i clears bit 1 shl i, so the four low bits end up
        // marking the keys that were absent.
        var mask = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null is stored as null here and still counts as present.
                    text = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    urlTitle = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        when (mask) {
            // Invoke the primary constructor if all properties were read
            0xfffffff0.toInt() -> return ServerStateDisplayDto(text, title, url, urlTitle)
            // Reflectively invoke the synthetic constructor if arguments are absent
            else -> {
                var localConstructor: Constructor<ServerStateDisplayDto>? = this@ServerStateDisplayDtoJsonAdapter.constructorRef
                // Two threads may both find the field empty and look the constructor up twice;
                // both store an equivalent value, and the volatile field makes the cached
                // constructor visible to later calls.
                val constructor = localConstructor ?: ServerStateDisplayDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java).also { constructorRef = it }
                // For example, with only text and url in the JSON, mask is -1 and not 1 and not 4,
                // which is 0xfffffffa. Bits 2 and 8 stay set, so the constructor substitutes the
                // defaults for title and urlTitle. The final null fills the marker parameter.
                constructor.newInstance(
                    text,
                    title,
                    url,
                    urlTitle,
                    mask,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ServerStateDisplayDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("url_title")
        stringAdapter.toJson(writer, value.urlTitle)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("ServerStateDisplayDto").append(')')
        }
    }
}
