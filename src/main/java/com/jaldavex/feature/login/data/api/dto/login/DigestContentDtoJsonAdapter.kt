/*
 * Reads and writes DigestContentDto as a JSON object with the keys popup_text and profiles. Each
 * value is passed to an adapter taken from the Moshi instance when this adapter is built. Both
 * fields are nullable, so a missing key and an explicit null both end up as null, and no key is
 * required.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.jaldavex.feature.limits.data.api.dto.ProfileLimitsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DigestContentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DigestContentDto>() {
  /**
   * The order here sets the indexes selectName returns: 0 for popup_text, 1 for profiles and -1
   * for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("popup_text", "profiles")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "popupText")

  private val nullableListOfProfileLimitsDtoAdapter:
      JsonAdapter<List<ProfileLimitsDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProfileLimitsDto::class.java),
      emptySet(), "profiles")

  /**
   * The capacity of 38 is the exact length of the result: 21 for the prefix with its opening
   * bracket, 16 for the class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DigestContentDto").append(')') }

  override fun fromJson(reader: JsonReader): DigestContentDto {
    var popupText: String? = null
    var profiles: List<ProfileLimitsDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice it is read again, and the later value wins.
        0 -> popupText = nullableStringAdapter.fromJson(reader)
        1 -> profiles = nullableListOfProfileLimitsDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DigestContentDto(
        popupText = popupText,
        profiles = profiles
    )
  }

  override fun toJson(writer: JsonWriter, value: DigestContentDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("popup_text")
    nullableStringAdapter.toJson(writer, value.popupText)
    writer.name("profiles")
    nullableListOfProfileLimitsDtoAdapter.toJson(writer, value.profiles)
    writer.endObject()
  }
}
