/*
 * Converts a SportDto to and from a JSON object with Moshi. It reads the eight known keys through
 * shared child adapters and skips any others. fromJson collects each value into a local and
 * rejects explicit nulls for required fields as it reads. After the object closes, it checks that
 * every required field was seen. A bit mask records whether "top" arrived, and it chooses between
 * the plain constructor and a cached reflective constructor that fills in top's default.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonutil.JsonErrors

internal class SportDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SportDto>() {
  @Volatile
  private var constructorRef: Constructor<SportDto>? = null

  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson (0 is "id", 7 is "top").
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "position",
    "competitions",
    "competitionGroups",
    "openMarketCount",
    "mobileSportTypeLayout",
    "top",
  )

  /**
   * One String adapter decodes and encodes both "id" and "name".
   */
  private val idAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * A single adapter serves the Int fields position, openMarketCount and mobileSportTypeLayout.
   */
  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")

  private val competitionsAdapter: JsonAdapter<List<CompetitionDto>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        CompetitionDto::class.java,
      ),
      emptySet(),
      "competitions",
    )

  /**
   * Typed as nullable because competitionGroups is the one list that fromJson never checks, so it
   * may be null or absent.
   */
  private val competitionGroupsAdapter: JsonAdapter<List<CompetitionGroupDto>?> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        CompetitionGroupDto::class.java,
      ),
      emptySet(),
      "competitionGroups",
    )

  private val topAdapter: JsonAdapter<DeprecatedTopDto?> =
    moshi.adapter(DeprecatedTopDto::class.java, emptySet(), "top")

  override fun fromJson(reader: JsonReader): SportDto {
    reader.beginObject()
    var id: String? = null
    // Starts as -1, with all bits set, so every defaulted parameter is marked missing; bit 7
    // stands for the eighth constructor argument, top.
    var mask0 = -1
    var name: String? = null
    var position: Int? = null
    var competitions: List<CompetitionDto>? = null
    var competitionGroups: List<CompetitionGroupDto>? = null
    var openMarketCount: Int? = null
    var mobileSportTypeLayout: Int? = null
    var top: DeprecatedTopDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          if (id == null) throw JsonErrors.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = idAdapter.fromJson(reader)
          if (name == null) throw JsonErrors.unexpectedNull("name", "name", reader)
        }
        2 -> {
          position = intAdapter.fromJson(reader)
          if (position == null) {
            throw JsonErrors.unexpectedNull("position", "position", reader)
          }
        }
        3 -> {
          competitions = competitionsAdapter.fromJson(reader)
          if (competitions == null) {
            throw JsonErrors.unexpectedNull("competitions", "competitions", reader)
          }
        }
        // No null or presence check here, so a JSON null or an absent key leaves competitionGroups
        // null.
        4 -> competitionGroups = competitionGroupsAdapter.fromJson(reader)
        5 -> {
          openMarketCount = intAdapter.fromJson(reader)
          if (openMarketCount == null) {
            throw JsonErrors.unexpectedNull("openMarketCount", "openMarketCount", reader)
          }
        }
        6 -> {
          mobileSportTypeLayout = intAdapter.fromJson(reader)
          if (mobileSportTypeLayout == null) {
            throw JsonErrors.unexpectedNull(
              "mobileSportTypeLayout",
              "mobileSportTypeLayout",
              reader,
            )
          }
        }
        7 -> {
          top = topAdapter.fromJson(reader)
          // Clear bit 7 of the defaults mask: "top" was present in the JSON
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // selectName returned -1 for a name not in options; skipping both the name and its whole
          // value lets unknown keys pass without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with "top" present, -1 and 0xffffff7f gives 0xffffff7f, so this branch calls the
    // primary constructor directly. Without "top", the mask stays -1 and control falls through to
    // the reflective path.
    if (mask0 == 0xffffff7f.toInt()) {
      // Required fields are checked only after endObject, so a missing key is reported once the
      // whole object has been consumed.
      if (id == null) throw JsonErrors.missingProperty("id", "id", reader)
      if (name == null) throw JsonErrors.missingProperty("name", "name", reader)
      if (position == null) throw JsonErrors.missingProperty("position", "position", reader)
      if (competitions == null) {
        throw JsonErrors.missingProperty("competitions", "competitions", reader)
      }
      if (openMarketCount == null) {
        throw JsonErrors.missingProperty("openMarketCount", "openMarketCount", reader)
      }
      if (mobileSportTypeLayout == null) {
        throw JsonErrors.missingProperty(
          "mobileSportTypeLayout", "mobileSportTypeLayout", reader
        )
      }
      return SportDto(
        id,
        name,
        position,
        competitions,
        competitionGroups,
        openMarketCount,
        mobileSportTypeLayout,
        top,
      )
    }
    // "top" is missing: use the synthetic defaults constructor so its default value applies
    val localConstructor: Constructor<SportDto> = this.constructorRef
      ?: SportDto::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        List::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
        DeprecatedTopDto::class.java,
        Int::class.javaPrimitiveType,
        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
      ).also { this.constructorRef = it }
    // These repeat the direct path's checks, but the constructor lookup above runs first, so even
    // a decode that fails here leaves the constructor cached.
    if (id == null) throw JsonErrors.missingProperty("id", "id", reader)
    if (name == null) throw JsonErrors.missingProperty("name", "name", reader)
    if (position == null) throw JsonErrors.missingProperty("position", "position", reader)
    if (competitions == null) {
      throw JsonErrors.missingProperty("competitions", "competitions", reader)
    }
    if (openMarketCount == null) {
      throw JsonErrors.missingProperty("openMarketCount", "openMarketCount", reader)
    }
    if (mobileSportTypeLayout == null) {
      throw JsonErrors.missingProperty(
        "mobileSportTypeLayout", "mobileSportTypeLayout", reader
      )
    }
    // mask0 still has bit 7 set, so the constructor substitutes top's default for the null passed
    // in; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
      id,
      name,
      position,
      competitions,
      competitionGroups,
      openMarketCount,
      mobileSportTypeLayout,
      top,
      mask0,
      null,
    )
  }

  /**
   * Writes all eight keys in the same order as options, passing nullable values to their own
   * adapters as they are.
   */
  override fun toJson(writer: JsonWriter, value_: SportDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("competitions")
    competitionsAdapter.toJson(writer, value_.competitions)
    writer.name("competitionGroups")
    competitionGroupsAdapter.toJson(writer, value_.competitionGroups)
    writer.name("openMarketCount")
    intAdapter.toJson(writer, value_.openMarketCount)
    writer.name("mobileSportTypeLayout")
    intAdapter.toJson(writer, value_.mobileSportTypeLayout)
    writer.name("top")
    topAdapter.toJson(writer, value_.top)
    writer.endObject()
  }

  /**
   * Capacity 30 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 8 for
   * "SportDto" and 1 for ")".
   */
  override fun toString(): String =
    buildString(30) {
      append("GeneratedJsonAdapter(").append("SportDto").append(')')
    }
}
