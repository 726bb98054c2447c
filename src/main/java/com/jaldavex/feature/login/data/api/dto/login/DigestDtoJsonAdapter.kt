/*
 * Converts DigestDto to and from a JSON object with the keys content, skippable and type. While
 * reading, each known key is stored in a local nullable holder and each unknown key is skipped
 * with its value. Only after the closing brace does it check that the required skippable and type
 * keys were seen. The nested content is handed to the DigestContentDto adapter that the Moshi
 * instance resolves, so that adapter's parsing rules apply inside it.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import enums.DigestTypeDto
import jsonerrors.JsonErrors

class DigestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DigestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "skippable", "type")

  private val nullableDigestContentDtoAdapter: JsonAdapter<DigestContentDto?> =
      moshi.adapter(DigestContentDto::class.java, emptySet(), "content")

  /**
   * Looked up with the primitive boolean type, to match the non-null skippable property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "skippable")

  private val digestTypeDtoAdapter: JsonAdapter<DigestTypeDto?> =
      moshi.adapter(DigestTypeDto::class.java, emptySet(), "type")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("DigestDto").append(')') }

  override fun fromJson(reader: JsonReader): DigestDto {
    var content: DigestContentDto? = null
    // Kept nullable so that null means the key has not appeared yet; the check after endObject
    // turns that into a missing-property error.
    var skippable: Boolean? = null
    var type: DigestTypeDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = nullableDigestContentDtoAdapter.fromJson(reader)
        // An explicit JSON null for a required key is refused at once, with an error distinct from
        // the one for an absent key.
        1 -> skippable = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("skippable",
            "skippable", reader)
        2 -> type = digestTypeDtoAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DigestDto(
        content = content,
        skippable = skippable ?: throw JsonErrors.missingProperty("skippable", "skippable", reader),
        type = type ?: throw JsonErrors.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DigestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    nullableDigestContentDtoAdapter.toJson(writer, value.content)
    writer.name("skippable")
    booleanAdapter.toJson(writer, value.skippable)
    writer.name("type")
    digestTypeDtoAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
