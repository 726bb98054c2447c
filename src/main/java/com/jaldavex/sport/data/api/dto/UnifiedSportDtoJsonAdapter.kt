/*
 * Converts a UnifiedSportDto to and from a JSON object with Moshi, using one String adapter for id
 * and name and an Int adapter for position. fromJson reads the keys in any order, matching each
 * name against a prebuilt options table whose indices 0, 1 and 2 stand for id, name and position.
 * It skips unknown keys. An explicit JSON null fails at once, while a key that never appears fails
 * only after the whole object is consumed. toJson writes the three fields in a fixed order and
 * rejects a null value.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class UnifiedSportDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UnifiedSportDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")

  public override fun toString(): String = "GeneratedJsonAdapter(${"UnifiedSportDto"})"

  public override fun fromJson(reader: JsonReader): UnifiedSportDto {
    var idValue: String? = null
    var nameValue: String? = null
    var positionValue: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 when the key is not
      // among them.
      when (reader.selectName(options)) {
        0 -> {
          idValue = stringAdapter.fromJson(reader)
          if (idValue == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          nameValue = stringAdapter.fromJson(reader)
          if (nameValue == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          positionValue = intAdapter.fromJson(reader)
          if (positionValue == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing property is reported only once the reader has
    // passed the whole object.
    if (idValue == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (nameValue == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (positionValue == null) {
      throw Util.missingProperty("position", "position", reader)
    }
    return UnifiedSportDto(
        id = idValue,
        name = nameValue,
        position = positionValue
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnifiedSportDto?) {
    if (value_ == null) {
      // Null is rejected here instead of being written as JSON null, so nullable values need the
      // nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
