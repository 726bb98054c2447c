/*
 * Reads and writes MissionSelectionRequestDto as a JSON object with selection_id, match_id and
 * is_live keys. selection_id and is_live are required. An explicit null for either fails as soon
 * as it is read, and a missing key fails when the object is built. Only match_id has a default, so
 * it alone touches the mask. The mask chooses between the plain constructor and a cached
 * reflective one that applies the default.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

class MissionSelectionRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MissionSelectionRequestDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("selection_id", "match_id",
      "is_live")

  private val selectionIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "selectionId")

  /**
   * Requested as the boxed Long type because match_id is nullable, while selectionIdAdapter is
   * requested for the primitive type.
   */
  private val matchIdAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "matchId")

  private val isLiveAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isLive")

  @Volatile
  private var constructorRef: Constructor<MissionSelectionRequestDto>? = null

  override fun fromJson(reader: JsonReader): MissionSelectionRequestDto {
    var selectionId: Long? = null
    var matchId: Long? = null
    var isLive: Boolean? = null
    // Bit 1 matches match_id's position as the second constructor parameter; bits 0 and 2 are
    // never cleared because their parameters have no defaults.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> selectionId = selectionIdAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("selectionId", "selection_id", reader)
        1 -> {
          matchId = matchIdAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> isLive = isLiveAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("isLive", "is_live", reader)
        else -> {  }
      }
    }
    reader.endObject()
    // 0xfffffffd means only bit 1 was cleared, so match_id was present. Example: {"selection_id":
    // 7, "is_live": true} keeps mask at -1, so the reflective path runs and matchId takes its
    // default of null.
    if (mask == 0xfffffffd.toInt()) {
      return MissionSelectionRequestDto(
        selectionId = selectionId ?: throw JsonErrors.missingProperty("selectionId", "selection_id",
              reader),
        matchId = matchId,
        isLive = isLive ?: throw JsonErrors.missingProperty("isLive", "is_live", reader)
      )
    } else {
      // The parameter types follow the constructor: primitive long, boxed Long, primitive boolean,
      // then the Int mask and the marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor =
          constructorRef ?: MissionSelectionRequestDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          java.lang.Long::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      return localConstructor.newInstance(
          /* selectionId = */ selectionId ?: throw JsonErrors.missingProperty("selectionId",
              "selection_id", reader),
          /* matchId = */ matchId,
          /* isLive = */ isLive ?: throw JsonErrors.missingProperty("isLive", "is_live", reader),
          /* mask = */ mask,
          /* DefaultConstructorMarker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MissionSelectionRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selection_id")
    selectionIdAdapter.toJson(writer, value_.selectionId)
    writer.name("match_id")
    matchIdAdapter.toJson(writer, value_.matchId)
    writer.name("is_live")
    isLiveAdapter.toJson(writer, value_.isLive)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MissionSelectionRequestDto").append(')') }
}
