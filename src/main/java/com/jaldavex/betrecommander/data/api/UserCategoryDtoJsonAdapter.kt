/*
 * Converts UserCategoryDto to and from a JSON object with a single field, category_id, reading and
 * writing its value through Moshi's nullable String adapter.
 */
package com.jaldavex.betrecommander.data.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserCategoryDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserCategoryDto>() {

  private val options = JsonReader.Options.of("category_id")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "categoryId")

  /**
   * Unknown keys are skipped with their values; a missing category_id leaves the id null, and a
   * repeated one keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): UserCategoryDto {
    var categoryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categoryId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserCategoryDto(categoryId = categoryId)
  }

  /**
   * A null categoryId is handed on to the String adapter, but a null DTO itself throws.
   */
  override fun toJson(writer: JsonWriter, value_: UserCategoryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category_id")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.endObject()
  }

  /**
   * The capacity of 37 equals the built string's length: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserCategoryDto").append(')')
  }
}
