/*
 * Converts SelectionIdentifierDto to and from a JSON object with the required keys id and isLive.
 * fromJson reads the keys in any order, skips unknown ones, and builds the DTO only after the
 * object ends. A JSON null fails as soon as it is read, while a missing key fails when the DTO is
 * built.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectionIdentifierDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<SelectionIdentifierDto>() {

  private val options = JsonReader.Options.of(
      "id",
      "isLive"
  )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isLive")

  override fun toString(): String = "GeneratedJsonAdapter(SelectionIdentifierDto)"

  /**
   * A null DTO throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: SelectionIdentifierDto?) {
    if (value == null) { 
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("isLive")
    booleanAdapter.toJson(writer, value.isLive)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SelectionIdentifierDto {
    var id: Long? = null
    var isLive: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Branch indices 0 and 1 follow the order of the names in options, so reordering that list
        // without changing these branches would swap the fields.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> isLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive", "isLive",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both keys are absent the error names id.
    return SelectionIdentifierDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isLive = isLive ?: throw Util.missingProperty("isLive", "isLive",
            reader)
    )
  }
}
