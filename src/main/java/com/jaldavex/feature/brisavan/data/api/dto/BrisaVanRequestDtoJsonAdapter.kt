/*
 * Converts BrisaVanRequestDto to and from a JSON object with the single key selection_identifiers.
 * Reading fills the list through the list adapter, skips unrecognized keys, and rejects a list
 * that is null or absent. Writing emits that one key with its list, and needs a non-null value.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BrisaVanRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrisaVanRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selection_identifiers")

  /**
   * The element adapter is resolved from Moshi at construction, so constructing this adapter fails
   * if BrisaVanSelectionDto has none.
   */
  private val selectionsAdapter: JsonAdapter<List<BrisaVanSelectionDto>> =
      moshi.adapter<List<BrisaVanSelectionDto>>(Types.newParameterizedType(List::class.java,
      BrisaVanSelectionDto::class.java), emptySet(), "selections")

  /**
   * Example: {"selection_identifiers":[...],"x":1} reads the list at index 0 and skips x. An empty
   * object {} reaches the missing-property throw, and a repeated key keeps the last list read.
   */
  public override fun fromJson(reader: JsonReader): BrisaVanRequestDto {
    var selections: List<BrisaVanSelectionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> selections = selectionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("selections", "selection_identifiers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrisaVanRequestDto(
        selections = selections ?: throw Util.missingProperty("selections",
            "selection_identifiers", reader)
    )
  }

  /**
   * A null value is rejected here rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: BrisaVanRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selection_identifiers")
    selectionsAdapter.toJson(writer, value_.selections)
    writer.endObject()
  }

  /**
   * The label is 40 characters; the number passed to buildString only sets the starting capacity.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BrisaVanRequestDto").append(')') }
}
