/*
 * Converts RefreshRequestDto to and from a JSON object that holds one array under
 * combo_selections. Each element is read and written by the adapter Moshi returns for
 * MyCombiRequestDto, so that type's required-field rules apply inside the list. The key must be
 * present and not null, though an empty array is accepted.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

public class RefreshRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("combo_selections")

  /**
   * The parameterized List<MyCombiRequestDto> type lets Moshi pick the element adapter instead of
   * treating elements as untyped values.
   */
  private val myCombisAdapter: JsonAdapter<List<MyCombiRequestDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MyCombiRequestDto::class.java), emptySet(), "myCombis")

  override fun toString(): String = ("GeneratedJsonAdapter(" + "RefreshRequestDto" + ")")

  override fun fromJson(reader: JsonReader): RefreshRequestDto {
    var myCombis: List<MyCombiRequestDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          myCombis = myCombisAdapter.fromJson(reader)
          if (myCombis == null) {
            throw JsonErrors.unexpectedNull("myCombis", "combo_selections", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing combo_selections key is reported only here, after the whole object has been
    // consumed.
    return RefreshRequestDto(
        myCombis = myCombis ?: throw JsonErrors.missingProperty("myCombis", "combo_selections", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RefreshRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("combo_selections")
    myCombisAdapter.toJson(writer, value.myCombis)
    writer.endObject()
  }
}
