/*
 * Converts ImgStreamingProviderResponseDto to and from a JSON object with the keys eventId, hlsUrl
 * and rtmpUrl. One String adapter serves all three fields. Reading matches each name against a
 * prepared options table and skips unknown entries. Writing always emits the three names in a
 * fixed order.
 */
package com.jaldavex.streaming.providers.img

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImgStreamingProviderResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImgStreamingProviderResponseDto>() {
  /**
   * The order matters because selectName returns an index into this list, and fromJson maps 0, 1
   * and 2 to eventId, hlsUrl and rtmpUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eventId", "hlsUrl", "rtmpUrl")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "eventId")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ImgStreamingProviderResponseDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ImgStreamingProviderResponseDto {
    var eventId: String? = null
    var hlsUrl: String? = null
    var rtmpUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps its last value, and a missing key leaves its field null. For example,
      // {"hlsUrl":"a","hlsUrl":"b"} yields hlsUrl "b" with eventId and rtmpUrl null.
      when (reader.selectName(options)) {
        0 -> eventId = stringAdapter.fromJson(reader)
        1 -> hlsUrl = stringAdapter.fromJson(reader)
        2 -> rtmpUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name must be consumed before its value, or the reader stays positioned on
          // the name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImgStreamingProviderResponseDto(eventId, hlsUrl, rtmpUrl)
  }

  override fun toJson(writer: JsonWriter, value: ImgStreamingProviderResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as the options table, whatever order they had when
    // read.
    writer.beginObject()
    writer.name("eventId")
    stringAdapter.toJson(writer, value.eventId)
    writer.name("hlsUrl")
    stringAdapter.toJson(writer, value.hlsUrl)
    writer.name("rtmpUrl")
    stringAdapter.toJson(writer, value.rtmpUrl)
    writer.endObject()
  }
}
