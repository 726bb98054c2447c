/*
 * Converts RequestedAdditionalInformationDto to and from a JSON object with three boolean members,
 * and one Moshi boolean adapter handles all three. fromJson records in a bit mask which members
 * appeared. When all three appeared it calls the plain constructor. Otherwise it calls, through
 * reflection, the constructor that also takes that mask and a marker, so absent parameters take
 * the defaults the class declares. That reflective constructor is looked up once and kept in a
 * shared field, and toJson writes every member.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

public class RequestedAdditionalInformationDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<RequestedAdditionalInformationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isBetInformationRequested",
            "isTicketInformationRequested", "isSelectionInformationRequested")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isBetInformationRequested")

    @Volatile
    private var cachedConstructor: Constructor<RequestedAdditionalInformationDto>? = null

    override fun fromJson(reader: JsonReader): RequestedAdditionalInformationDto {
        var isBetInformationRequested: Boolean = false
        var isTicketInformationRequested: Boolean = false
        var isSelectionInformationRequested: Boolean = false
        // The mask starts with every bit set, and each member read clears its own bit (bits 0, 1
        // and 2 in the options order), so a bit still set at the end means that member was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than treated as absent, because the
                    // property is a non-null Boolean. A repeated key just overwrites the earlier
                    // value and clears the same bit again.
                    isBetInformationRequested = booleanAdapter.fromJson(reader) ?:
                            throw JsonErrors.unexpectedNull("isBetInformationRequested",
                                    "isBetInformationRequested", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    isTicketInformationRequested = booleanAdapter.fromJson(reader) ?:
                            throw JsonErrors.unexpectedNull("isTicketInformationRequested",
                                    "isTicketInformationRequested", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    isSelectionInformationRequested = booleanAdapter.fromJson(reader) ?:
                            throw JsonErrors.unexpectedNull("isSelectionInformationRequested",
                                    "isSelectionInformationRequested", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties were present: no defaults needed.
        return if (mask0 == 0xfffffff8.toInt()) {
            RequestedAdditionalInformationDto(
                    isBetInformationRequested = isBetInformationRequested,
                    isTicketInformationRequested = isTicketInformationRequested,
                    isSelectionInformationRequested = isSelectionInformationRequested
            )
        } else {
            // Example: input {"isTicketInformationRequested":true} clears only bit 1, leaving
            // mask0 = 0xFFFFFFFD. That differs from 0xFFFFFFF8 (-8), so this branch runs, and bits
            // 0 and 2 tell the constructor to use defaults for the other two properties, ignoring
            // their false placeholders.
            val localConstructor: Constructor<RequestedAdditionalInformationDto> =
                    this.cachedConstructor ?:
                    RequestedAdditionalInformationDto::class.java.getDeclaredConstructor(Boolean::class.java,
                            Boolean::class.java,
                            Boolean::class.java, Int::class.javaPrimitiveType,
                            JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.cachedConstructor = it
                    }
            // The trailing null fills the marker parameter, which only serves to select this
            // constructor's signature.
            localConstructor.newInstance(
                    isBetInformationRequested,
                    isTicketInformationRequested,
                    isSelectionInformationRequested,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RequestedAdditionalInformationDto?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are written in a fixed order, and none is ever skipped, so every output object
        // carries all three keys.
        writer.beginObject()
        writer.name("isBetInformationRequested")
        booleanAdapter.toJson(writer, value.isBetInformationRequested)
        writer.name("isTicketInformationRequested")
        booleanAdapter.toJson(writer, value.isTicketInformationRequested)
        writer.name("isSelectionInformationRequested")
        booleanAdapter.toJson(writer, value.isSelectionInformationRequested)
        writer.endObject()
    }

    /**
     * The initial capacity of 55 equals the length of the resulting text, so the builder never
     * grows.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("RequestedAdditionalInformationDto").append(')')
    }
}
