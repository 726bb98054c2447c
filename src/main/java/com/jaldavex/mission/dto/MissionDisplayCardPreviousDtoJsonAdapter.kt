/*
 * Converts MissionDisplayCardPreviousDto to and from a JSON object with one "title" key, reading
 * the value through a String adapter taken from the supplied Moshi. fromJson notes in a bitmask
 * whether "title" appeared. If it did, fromJson calls the normal constructor. If not, it uses a
 * cached reflective constructor that lets the class apply its own default.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionDisplayCardPreviousDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionDisplayCardPreviousDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  @Volatile
  private var constructorRef: Constructor<MissionDisplayCardPreviousDto>? = null

  override fun fromJson(reader: JsonReader): MissionDisplayCardPreviousDto {
    reader.beginObject()
    var title: String? = null
    // Starts with every bit set, and reading "title" clears bit 0. A present key therefore leaves
    // -2 and an absent key leaves -1.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = titleAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return MissionDisplayCardPreviousDto(
          title = title
      )
    }
    // Properties missing from the JSON take their default values through the synthetic constructor.
    val localConstructor: Constructor<MissionDisplayCardPreviousDto> = this.constructorRef
        ?: MissionDisplayCardPreviousDto::class.java.getDeclaredConstructor(
            String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Bit 0 is still set here, so the constructor uses title's default. The final null fills the
    // marker parameter.
    return localConstructor.newInstance(title, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: MissionDisplayCardPreviousDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 51 is the exact length: 21 characters of prefix, 29 of class name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MissionDisplayCardPreviousDto").append(')')
  }
}
