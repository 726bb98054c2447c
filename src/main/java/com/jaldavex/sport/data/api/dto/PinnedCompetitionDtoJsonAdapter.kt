/*
 * Converts PinnedCompetitionDto to and from JSON with sub-adapters built once from the Moshi
 * instance. fromJson gathers keys into locals and records which of the four optional keys were
 * seen in a bitmask. It calls the primary constructor only when all four appeared. Otherwise a
 * cached reflective constructor fills the absent ones with their null defaults. writeDto always
 * emits all six keys.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.collections.emptySet

class PinnedCompetitionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PinnedCompetitionDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "sportId", "label",
      "countryCode", "competitionIds", "competitionDateUtc")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val sportIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sportId")

  /**
   * Shared by label and countryCode, which are both nullable strings. sportId has its own adapter,
   * typed non-null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val competitionIdsAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "competitionIds")

  private val competitionDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "competitionDate")

  /**
   * Defaults constructor, resolved once on first use and reused. A race on the first lookup only
   * stores an equivalent constructor twice.
   */
  @Volatile
  private var constructorRef: Constructor<PinnedCompetitionDto>? = null

  override fun toJson(writer: JsonWriter, it: PinnedCompetitionDto?) {
      writeDto(writer, it)
  }

  override fun fromJson(reader: JsonReader): PinnedCompetitionDto? {
      reader.beginObject()
      var id_: Long? = null
      var sportId: String? = null
      var label: String? = null
      var countryCode: String? = null
      var competitionIds: List<Long>? = null
      var competitionDate: Date? = null
      // Bits 2 to 5 stand for label, countryCode, competitionIds and competitionDate. Each bit is
      // cleared when its key is read, whether or not the value is null.
      var mask0 = -1
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  id_ = longAdapter.fromJson(reader)
                  // A JSON null for id or sportId fails immediately. An absent key fails after the
                  // loop via missingProperty.
                  if (id_ == null) {
                      throw JsonErrors.unexpectedNull("id", "id", reader)
                  }

              }

              1 -> {
                  sportId = sportIdAdapter.fromJson(reader)
                  if (sportId == null) {
                      throw JsonErrors.unexpectedNull("sportId", "sportId", reader)
                  }

              }
              2 -> {
                  label = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              3 -> {
                  countryCode = stringAdapter.fromJson(reader)
                  mask0 = mask0 and 0xfffffff7.toInt()
              }
              4 -> {
                  competitionIds = competitionIdsAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffef.toInt()
              }
              5 -> {
                  competitionDate = competitionDateAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffdf.toInt()
              }
              -1 -> {
                  // Unknown keys are skipped along with their full value.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // 0xffffffc3 is -1 with bits 2 to 5 cleared (4+8+16+32 = 60), so all four optional keys
      // appeared. If only label is missing, the mask is 0xffffffc7, bit 2 stays set, and the
      // reflective constructor gives label its null default.
      if (mask0 == 0xffffffc3.toInt()) {
          return PinnedCompetitionDto(
              id = id_ ?: throw JsonErrors.missingProperty("id", "id", reader),
              sportId = sportId ?: throw JsonErrors.missingProperty("sportId", "sportId", reader),
              label = label,
              countryCode = countryCode,
              competitionIds = competitionIds,
              competitionDate = competitionDate)
      } else {
          // These types must match the synthetic constructor exactly: primitive long, the five
          // remaining properties, the int mask and the DefaultConstructorMarker, which is passed
          // as null below.
          val localConstructor = constructorRef ?:
              PinnedCompetitionDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, List::class.java,
              Date::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
          return localConstructor.newInstance(
              id_ ?: throw JsonErrors.missingProperty("id", "id", reader),
              sportId ?: throw JsonErrors.missingProperty("sportId", "sportId", reader),
              label,
              countryCode,
              competitionIds,
              competitionDate,
              mask0,
              null)
      }
  }

  /**
   * Throws for a null DTO, so wrap with nullSafe() to allow one. The date is written under
   * competitionDateUtc, the same key fromJson reads.
   */
  fun writeDto(writer: JsonWriter, it: PinnedCompetitionDto?) {
      if (it == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, it.id)
      writer.name("sportId")
      sportIdAdapter.toJson(writer, it.sportId)
      writer.name("label")
      stringAdapter.toJson(writer, it.label)
      writer.name("countryCode")
      stringAdapter.toJson(writer, it.countryCode)
      writer.name("competitionIds")
      competitionIdsAdapter.toJson(writer, it.competitionIds)
      writer.name("competitionDateUtc")
      competitionDateAdapter.toJson(writer, it.competitionDate)

      writer.endObject()
  }

  /**
   * 42 is the exact result length: a 21-character prefix, a 20-character name and ')'.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PinnedCompetitionDto").append(')')
  }
}
