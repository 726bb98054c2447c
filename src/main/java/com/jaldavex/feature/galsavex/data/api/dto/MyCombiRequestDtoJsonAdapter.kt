/*
 * Converts MyCombiRequestDto to and from its snake_case JSON object. fromJson stores each known
 * value in a nullable local and skips unknown keys. It builds the DTO only after endObject, and by
 * then all four properties must be present. toJson writes the four keys in a fixed order. Error
 * reports name both the Kotlin property and the JSON key, for example ids and selection_ids.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

public class MyCombiRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MyCombiRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("match_id", "is_live", "selection_ids", "is_from_mycombi")

  private val matchIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "matchId")

  /**
   * One Boolean adapter is shared by is_live and is_from_mycombi, since both read and write plain
   * booleans.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isLive")

  /**
   * The parameterized List<String> type lets Moshi resolve an adapter that knows the element type.
   */
  private val idsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "ids")

  override fun toString(): String = ("GeneratedJsonAdapter(" + "MyCombiRequestDto" + ")")

  override fun fromJson(reader: JsonReader): MyCombiRequestDto {
    var matchId: String? = null
    var isLive: Boolean? = null
    var ids: List<String>? = null
    var isFromMyCombi: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each index is the position of the key in options, and -1 marks a key not in that list.
      when (reader.selectName(options)) {
        0 -> {
          matchId = matchIdAdapter.fromJson(reader)
          // A key present with a JSON null is rejected here, before the rest of the object is
          // read.
          if (matchId == null) {
            throw JsonErrors.unexpectedNull("matchId", "match_id", reader)
          }
        }
        1 -> {
          isLive = booleanAdapter.fromJson(reader)
          if (isLive == null) {
            throw JsonErrors.unexpectedNull("isLive", "is_live", reader)
          }
        }
        2 -> {
          ids = idsAdapter.fromJson(reader)
          if (ids == null) {
            throw JsonErrors.unexpectedNull("ids", "selection_ids", reader)
          }
        }
        3 -> {
          isFromMyCombi = booleanAdapter.fromJson(reader)
          if (isFromMyCombi == null) {
            throw JsonErrors.unexpectedNull("isFromMyCombiDedicatedPage", "is_from_mycombi", reader)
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
    // Any local still null here belongs to a key that never appeared. For example, an object with
    // only match_id and is_live fails on ids with a missing-property error.
    return MyCombiRequestDto(
        matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "match_id", reader),
        isLive = isLive ?: throw JsonErrors.missingProperty("isLive", "is_live", reader),
        ids = ids ?: throw JsonErrors.missingProperty("ids", "selection_ids", reader),
        isFromMyCombiDedicatedPage = isFromMyCombi ?: throw
            JsonErrors.missingProperty("isFromMyCombiDedicatedPage", "is_from_mycombi", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MyCombiRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("match_id")
    matchIdAdapter.toJson(writer, value.matchId)
    writer.name("is_live")
    booleanAdapter.toJson(writer, value.isLive)
    writer.name("selection_ids")
    idsAdapter.toJson(writer, value.ids)
    writer.name("is_from_mycombi")
    booleanAdapter.toJson(writer, value.isFromMyCombiDedicatedPage)
    writer.endObject()
  }
}
