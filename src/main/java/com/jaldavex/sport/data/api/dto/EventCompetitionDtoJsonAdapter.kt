/*
 * Converts EventCompetitionDto to and from a JSON object with Moshi's streaming reader and writer.
 * Each field goes through a sub-adapter built once from the Moshi instance. fromJson reads keys in
 * any order into locals, skips unknown keys and requires id and name. It then builds the DTO with
 * the primary constructor, or with a cached reflective constructor when display_image was absent
 * so its default applies. writeDto emits all eight keys in a fixed order.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class EventCompetitionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventCompetitionDto>() {

  /**
   * The order of these names sets the indices that selectName returns and that the when branches
   * match, so inserting or reordering a name shifts every branch after it. display_image,
   * logo_ratio, events_ordered and info differ from their property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", 
      "name", 
      "sport", 
      "country", 
      "display_image", 
      "logo_ratio", 
      "events_ordered", 
      "info"
      )

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val unifiedSportDtoAdapter: JsonAdapter<UnifiedSportDto?> =
      moshi.adapter(UnifiedSportDto::class.java, emptySet(), "sport")

  private val countryDtoAdapter: JsonAdapter<CountryDto?> = moshi.adapter(CountryDto::class.java,
      emptySet(), "country")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "displayImage")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "logoRatio")

  private val listAdapter: JsonAdapter<List<CompetitionEventLightDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CompetitionEventLightDto::class.java), emptySet(), "eventsOrdered")

  private val competitionInfoDtoAdapter: JsonAdapter<CompetitionInfoDto?> =
      moshi.adapter(CompetitionInfoDto::class.java, emptySet(), "competitionInfo")

  /**
   * Kotlin's defaults constructor, looked up on first need and then reused. If two threads race on
   * the first lookup, both store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<EventCompetitionDto>? = null

  override fun toJson(writer: JsonWriter, it: EventCompetitionDto?) {
      writeDto(writer, it)
  }

  override fun fromJson(reader: JsonReader): EventCompetitionDto? {
      reader.beginObject()
      var id_: Long? = null
      var name: String? = null
      var sport_: UnifiedSportDto? = null
      var country: CountryDto? = null
      var displayImage: Boolean? = null
      var logoRatio: Double? = null
      var eventsOrdered: List<CompetitionEventLightDto>? = null
      var competitionInfo: CompetitionInfoDto? = null
      // Bitmask of parameters that still take their default, starting with every bit set. Only bit
      // 4 (displayImage, the fifth parameter) is ever cleared, whenever display_image appears,
      // even with a null value.
      var mask0 = -1
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  id_ = longAdapter.fromJson(reader)
                  // A JSON null for id or name fails at once. An absent key is reported after the
                  // loop through missingProperty instead.
                  if (id_ == null) {
                      throw JsonErrors.unexpectedNull("id", "id", reader)
                  }

              }

              1 -> {
                  name = stringAdapter.fromJson(reader)
                  if (name == null) {
                      throw JsonErrors.unexpectedNull("name", "name", reader)
                  }

              }
              2 -> {
                  sport_ = unifiedSportDtoAdapter.fromJson(reader)
              }
              3 -> {
                  country = countryDtoAdapter.fromJson(reader)
              }
              4 -> {
                  displayImage = booleanAdapter.fromJson(reader)
                  mask0 = mask0 and 0xffffffef.toInt()
              }
              5 -> {
                  logoRatio = doubleAdapter.fromJson(reader)
              }
              6 -> {
                  eventsOrdered = listAdapter.fromJson(reader)
              }
              7 -> {
                  competitionInfo = competitionInfoDtoAdapter.fromJson(reader)
              }
              -1 -> {
                  // Names not in options give -1, so both the name and its whole value are
                  // consumed to keep the reader aligned.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // 0xffffffef is -1 with bit 4 cleared (-17), meaning display_image was present and the
      // primary constructor gets every argument. If display_image is absent, mask0 stays -1 and
      // the reflective path runs.
      if (mask0 == 0xffffffef.toInt()) {
          return EventCompetitionDto(
              id = id_ ?: throw JsonErrors.missingProperty("id", "id", reader),
              name = name ?: throw JsonErrors.missingProperty("name", "name", reader),
              sport = sport_,
              country = country,
              displayImage = displayImage,
              logoRatio = logoRatio,
              eventsOrdered = eventsOrdered,
              competitionInfo = competitionInfo)
      } else {
          // The synthetic constructor takes the eight properties, then the int mask, then a
          // DefaultConstructorMarker, filled by the trailing null. A set mask bit makes it use
          // that parameter's declared default.
          val localConstructor = constructorRef ?:
              EventCompetitionDto::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              String::class.java, UnifiedSportDto::class.java, CountryDto::class.java,
              Boolean::class.javaObjectType, Double::class.javaObjectType,
              List::class.java, CompetitionInfoDto::class.java, Int::class.javaPrimitiveType,
              JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          return localConstructor.newInstance(
              id_ ?: throw JsonErrors.missingProperty("id", "id", reader),
              name ?: throw JsonErrors.missingProperty("name", "name", reader),
              sport_,
              country,
              displayImage,
              logoRatio,
              eventsOrdered,
              competitionInfo,
              mask0,
              null)
      }
  }

  /**
   * Throws for a null DTO, so callers that need null output wrap the adapter with nullSafe().
   * Nullable fields are still passed to their adapters when null.
   */
  fun writeDto(writer: JsonWriter, it: EventCompetitionDto?) {
      if (it == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      longAdapter.toJson(writer, it.id)
      writer.name("name")
      stringAdapter.toJson(writer, it.name)
      writer.name("sport")
      unifiedSportDtoAdapter.toJson(writer, it.sport)
      writer.name("country")
      countryDtoAdapter.toJson(writer, it.country)
      writer.name("display_image")
      booleanAdapter.toJson(writer, it.displayImage)
      writer.name("logo_ratio")
      doubleAdapter.toJson(writer, it.logoRatio)
      writer.name("events_ordered")
      listAdapter.toJson(writer, it.eventsOrdered)
      writer.name("info")
      competitionInfoDtoAdapter.toJson(writer, it.competitionInfo)

      writer.endObject()
  }

  /**
   * 41 is the exact length of the result: a 21-character prefix, a 19-character name and ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EventCompetitionDto").append(')')
  }
}
