/*
 * Converts ComboSelectionDetailsDto to and from a JSON object with the keys id, label and
 * marketLabel. A single string adapter serves all three fields in both directions. fromJson
 * accepts the keys in any order and skips unknown ones. It throws if any of the three is null or
 * never appears, so every object it returns has all three set.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComboSelectionDetailsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ComboSelectionDetailsDto>() {
    /**
     * Indices 0 to 2 follow this order, and the JSON key "label" supplies the selectionLabel
     * property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "label", "marketLabel")

    /**
     * Shared by all three fields, since each one is a required string.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    /**
     * selectionLabel is written under "label", the same key fromJson reads it from.
     */
    override fun toJson(writer: JsonWriter, value: ComboSelectionDetailsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value?.id)
        writer.name("label")
        this.stringAdapter.toJson(writer, value?.selectionLabel)
        writer.name("marketLabel")
        this.stringAdapter.toJson(writer, value?.marketLabel)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ComboSelectionDetailsDto {
        var id: String? = null
        var selectionLabel: String? = null
        var marketLabel: String? = null
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            val index = reader.selectName(options)
            // Index -1 is an unmatched key; its name and value are skipped and reading continues.
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }

                1 -> {
                    selectionLabel = this.stringAdapter.fromJson(reader)
                    if (selectionLabel == null) {
                        // The error names both the property, selectionLabel, and the JSON key,
                        // label, so the message points to the key actually present in the payload.
                        throw Util.unexpectedNull(
                            "selectionLabel",
                            "label",
                            reader
                        )
                    }
                }

                2 -> {
                    marketLabel = this.stringAdapter.fromJson(reader)
                    if (marketLabel == null) {
                        throw Util.unexpectedNull(
                            "marketLabel",
                            "marketLabel",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Absence is checked in the order id, selectionLabel, marketLabel. For example, an object
        // holding only marketLabel fails with missingProperty for id.
        if (id == null) {
            throw Util.missingProperty(
                "id",
                "id",
                reader
            )
        } else if (selectionLabel == null) {
            throw Util.missingProperty(
                "selectionLabel",
                "label",
                reader
            )
        } else {
            return if (marketLabel != null) {
                ComboSelectionDetailsDto(
                    id = id,
                    selectionLabel = selectionLabel,
                    marketLabel = marketLabel
                )
            } else {
                throw Util.missingProperty(
                    "marketLabel",
                    "marketLabel",
                    reader
                )
            }
        }
    }

    override fun toString(): String {
        val typeName = "ComboSelectionDetailsDto"
        // The capacity of 46 equals 21 + 24 + 1, the length of
        // "GeneratedJsonAdapter(ComboSelectionDetailsDto)".
        return StringBuilder(46).append("GeneratedJsonAdapter(").append(typeName).append(')')
            .toString()
    }
}
