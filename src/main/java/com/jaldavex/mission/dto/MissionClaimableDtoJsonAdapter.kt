/*
 * Converts MissionClaimableDto to and from a JSON object keyed type, content and reward_id.
 * fromJson matches each name against the options table, reads its value through the shared string
 * or content adapter, and clears that field's bit in a mask, skipping unknown names. When the
 * object ends, the mask chooses between the plain constructor and a cached reflective constructor
 * that applies defaults. toJson writes the three keys in a fixed order.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MissionClaimableDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionClaimableDto>() {
  /**
   * Order fixes the indices selectName returns: 0 type, 1 content, 2 reward_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "reward_id")

  /**
   * One adapter serves both type and reward_id.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val contentAdapter: JsonAdapter<MissionClaimableContentDto?> =
      moshi.adapter(MissionClaimableContentDto::class.java, emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<MissionClaimableDto>? = null

  override fun fromJson(reader: JsonReader): MissionClaimableDto {
    var type: String? = null
    var content: MissionClaimableContentDto? = null
    var rewardId: String? = null

    // -1 has every bit set; a field's bit is cleared once its name appears, even when its value is
    // a JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }			1 -> {
          content = contentAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }			2 -> {
          rewardId = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }			-1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }		}	}
    reader.endObject()
    // 7.inv() means bits 0 to 2 are all cleared, so every key was seen. For {"type":"x"} the mask
    // is 1.inv(), bits 1 and 2 stay set, and the else branch runs.
    return if (mask == 7.inv()) {
      MissionClaimableDto(
          type = type,
          content = content,
          rewardId = rewardId
      )
    } else {
      // Set mask bits tell this constructor to use the declared default for that parameter; the
      // trailing null fills the marker slot. The lookup is cached in the volatile field, so at
      // worst concurrent calls repeat it.
      val localConstructor = constructorRef ?: MissionClaimableDto::class.java.getDeclaredConstructor(
          String::class.java, MissionClaimableContentDto::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          type,
          content,
          rewardId,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MissionClaimableDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("reward_id")
    stringAdapter.toJson(writer, value_.rewardId)
    writer.endObject()
  }

  /**
   * 41 is the exact length of the text built: 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MissionClaimableDto").append(')') }
}
