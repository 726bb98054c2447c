/*
 * Reads and writes ZenvazaNotificationDto as a JSON object. fromJson matches each key against a
 * fixed options table, decodes its value with the shared String, Sport or Boolean adapter, and
 * keeps it in a nullable local. Once the object closes, every one of the five properties must be
 * set, or it throws. toJson writes all five keys in a fixed order through the same adapters.
 */
package com.jaldavex.feature.zenvaza.data.api.notification.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.dorvelix.Sport
import kotlin.collections.emptySet

public class ZenvazaNotificationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZenvazaNotificationDto>() {
  /**
   * The order here sets the indices that selectName returns: 0 for zenvaza_challenge_id up to 4
   * for has_opted_in, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zenvaza_challenge_id", "bet_id", "player_name", "sport",
      "has_opted_in")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "challengeIdentifier")

  private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(),
      "sport")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasOptedIn")

  /**
   * The capacity 42 only presizes the builder; the result is
   * GeneratedJsonAdapter(ZenvazaNotificationDto).
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ZenvazaNotificationDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): ZenvazaNotificationDto {
    // The locals start as null, so a null after the loop means the key never appeared.
    var challengeIdentifier: String? = null
    var betIdentifier: String? = null
    var goalScorer: String? = null
    var sport: Sport? = null
    var hasOptedIn: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, while a missing key is only
        // caught after the loop with missingProperty.
        0 -> {
          // challengeIdentifier
          challengeIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("challengeIdentifier", "zenvaza_challenge_id", reader)
        }
        1 -> {
          // betIdentifier
          betIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betIdentifier",
              "bet_id", reader)
        }
        2 -> {
          // goalScorer
          goalScorer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goalScorer",
              "player_name", reader)
        }
        3 -> {
          // sport
          sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sport", "sport", reader)
        }
        4 -> {
          // hasOptedIn
          hasOptedIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasOptedIn",
              "has_opted_in", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed. skipValue discards nested objects or arrays whole, which leaves
          // the reader on the next key.
          reader.skipValue()
        }
      }
    }
    // The object is closed before building, so the reader sits past it for any enclosing adapter.
    reader.endObject()
    // Example: {"bet_id":"b1"} gets through the loop but throws missingProperty for
    // challengeIdentifier, the first check reached.
    return ZenvazaNotificationDto(
        challengeIdentifier = challengeIdentifier ?: throw Util.missingProperty("challengeIdentifier",
            "zenvaza_challenge_id", reader),
        betIdentifier = betIdentifier ?: throw Util.missingProperty("betIdentifier", "bet_id", reader),
        goalScorer = goalScorer ?: throw Util.missingProperty("goalScorer", "player_name", reader),
        sport = sport ?: throw Util.missingProperty("sport", "sport", reader),
        hasOptedIn = hasOptedIn ?: throw Util.missingProperty("hasOptedIn", "has_opted_in", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ZenvazaNotificationDto?) {
    if (value_ == null) {
      // Null is refused here; wrapping this adapter with nullSafe() writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order whatever the input order was, so a read-then-write
    // round trip may reorder keys and drops any unknown ones.
    writer.beginObject()
    writer.name("zenvaza_challenge_id")
    stringAdapter.toJson(writer, value_.challengeIdentifier)
    writer.name("bet_id")
    stringAdapter.toJson(writer, value_.betIdentifier)
    writer.name("player_name")
    stringAdapter.toJson(writer, value_.goalScorer)
    writer.name("sport")
    sportAdapter.toJson(writer, value_.sport)
    writer.name("has_opted_in")
    booleanAdapter.toJson(writer, value_.hasOptedIn)
    writer.endObject()
  }
}
