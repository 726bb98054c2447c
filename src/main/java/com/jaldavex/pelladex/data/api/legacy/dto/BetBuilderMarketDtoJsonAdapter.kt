/*
 * Converts a single market between JSON and BetBuilderMarketDto. fromJson reads each key into a
 * nullable local through the adapter chosen by its options index, and throws the JsonErrors
 * exception when a required key is null. It skips unknown keys, and after endObject it throws for
 * any required key that never appeared. Description id, suspension flag and selections stay null
 * when absent. toJson writes all eight keys back in options order, reusing the same adapters.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

public class BetBuilderMarketDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BetBuilderMarketDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name", "market_description_id", "market_type_code", "market_type_layout",
            "is_suspended", "selections", "categories")

    /**
     * Long::class.java is the primitive long class in Kotlin, so this is Moshi's primitive
     * adapter. intAdapter is built the same way, while nullableIntAdapter uses the boxed Integer
     * so JSON null can be read.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    /**
     * Shared by name and market_type_code, both non-null strings; the label names only its first
     * use.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "calvoTixId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "marketTypeLayout")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isSuspended")

    // Selections are read as a list of lists of selections.
    private val selectionsAdapter: JsonAdapter<List<List<BetBuilderSelectionDto>>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
            BetBuilderSelectionDto::class.java)), emptySet(), "selections")

    /**
     * Categories is required even though it is a list: a JSON null and a missing key both fail in
     * fromJson.
     */
    private val categoriesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "categories")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PellaDexMarketDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): BetBuilderMarketDto {
        var id: Long? = null
        var name: String? = null
        var marketDescriptionId: Int? = null
        var marketTypeCode: String? = null
        var marketTypeLayout: Int? = null
        var isSuspended: Boolean? = null
        var selections: List<List<BetBuilderSelectionDto>>? = null
        var categories: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key throws as soon as a JSON null is read, so later keys are not
                // parsed.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("name", "name", reader)
                2 -> marketDescriptionId = nullableIntAdapter.fromJson(reader)
                3 -> marketTypeCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("marketTypeCode",
                    "market_type_code", reader)
                4 -> marketTypeLayout = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("marketTypeLayout",
                    "market_type_layout", reader)
                // Nullable fields take the adapter result as is, and a repeated key overwrites the
                // earlier value.
                5 -> isSuspended = nullableBooleanAdapter.fromJson(reader)
                // Example: [[a, b], [c]], where a, b and c are selection objects, becomes a list
                // of two lists holding two and one selections.
                6 -> selections = selectionsAdapter.fromJson(reader)
                7 -> categories = categoriesAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("categories",
                    "categories", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Required values are checked in declaration order, so when both id and name are missing
        // the error reports id.
        return BetBuilderMarketDto(id = id ?: throw JsonErrors.missingProperty("id", "id", reader), name = name ?:
                throw JsonErrors.missingProperty("name", "name", reader), marketDescriptionId =
                marketDescriptionId, marketTypeCode = marketTypeCode ?: throw JsonErrors.missingProperty("marketTypeCode",
                "market_type_code", reader), marketTypeLayout = marketTypeLayout ?:
                throw JsonErrors.missingProperty("marketTypeLayout", "market_type_layout", reader), isSuspended = isSuspended,
                selections = selections, categories = categories ?: throw JsonErrors.missingProperty("categories",
                "categories", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: BetBuilderMarketDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Written key names mirror options, so the output reads back through fromJson.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("market_description_id")
        nullableIntAdapter.toJson(writer, value_.marketDescriptionId)
        writer.name("market_type_code")
        stringAdapter.toJson(writer, value_.marketTypeCode)
        writer.name("market_type_layout")
        intAdapter.toJson(writer, value_.marketTypeLayout)
        writer.name("is_suspended")
        nullableBooleanAdapter.toJson(writer, value_.isSuspended)
        writer.name("selections")
        selectionsAdapter.toJson(writer, value_.selections)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}
