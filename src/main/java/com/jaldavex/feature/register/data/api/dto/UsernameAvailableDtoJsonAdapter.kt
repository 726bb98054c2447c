/*
 * Converts UsernameAvailableDto to and from JSON, reading both keys in any order into nullable
 * locals and checking them only after the object closes. A key present with JSON null fails at
 * once with unexpectedNull, while a key never seen fails with missingProperty at construction.
 * Writing emits is_available, then suggestions.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

public class UsernameAvailableDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UsernameAvailableDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_available", "suggestions")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAvailable")

  /**
   * Built as the parameterized type List<String> so Moshi resolves an element adapter for strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "suggestions")

  /**
   * Capacity 42 is the exact result length: 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UsernameAvailableDto").append(')')
  }

  override fun fromJson(reader: JsonReader): UsernameAvailableDto {
    var localIsAvailable: Boolean? = null
    var localSuggestions: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, a repeated key overwrites the earlier value, and an empty
      // suggestions array is accepted.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // `isAvailable` (kotlin.Boolean) cannot be null
        0 -> {
          localIsAvailable = booleanAdapter.fromJson(reader)
          if (localIsAvailable == null) {
            throw JsonErrors.unexpectedNull("isAvailable", "is_available", reader)
          }
        }
        // `suggestions` (kotlin.collections.List) cannot be null
        1 -> {
          localSuggestions = listOfStringAdapter.fromJson(reader)
          if (localSuggestions == null) {
            throw JsonErrors.unexpectedNull("suggestions", "suggestions", reader)
          }
        }
      }
    }
    reader.endObject()
    // Example: {"is_available": true} passes the loop but throws missingProperty for suggestions
    // here.
    return UsernameAvailableDto(
      isAvailable = localIsAvailable ?: throw JsonErrors.missingProperty("isAvailable",
          "is_available", reader),
      suggestions = localSuggestions ?: throw JsonErrors.missingProperty("suggestions", "suggestions",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UsernameAvailableDto?) {
    // Rejects a null top-level value rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_available")
    booleanAdapter.toJson(writer, value_.isAvailable)
    writer.name("suggestions")
    listOfStringAdapter.toJson(writer, value_.suggestions)
    writer.endObject()
  }
}
