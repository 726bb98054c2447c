/*
 * Converts ScorerDto to and from JSON with Moshi, mapping the keys name and scorer_details to the
 * name and scorerDetails properties. Reading hands each value to a nested adapter and records in a
 * bitmask which keys were seen. It then builds the object through the plain constructor or through
 * a reflective constructor that takes that mask. Writing always emits both keys in a fixed order.
 */
package com.jaldavex.core.scoreboard.data.api.legacy.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

public class ScorerDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScorerDto>() {
  /**
   * selectName returns an index into this list: 0 for name, 1 for scorer_details and -1 for any
   * other key, so the when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "scorer_details")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val scorerDetailsAdapter: JsonAdapter<List<ScorerDetailsDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScorerDetailsDto::class.java),
      emptySet(), "scorerDetails")

  @Volatile
  private var cachedConstructor: Constructor<ScorerDto>? = null

  public override fun fromJson(reader: JsonReader): ScorerDto {
    var name: String? = null
    var scorerDetails: List<ScorerDetailsDto>? = null
    // All bits start set, and bit 0 or bit 1 is cleared once name or scorer_details is read; a set
    // bit marks a parameter that was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for scorer_details is rejected, while a null name is accepted.
          scorerDetails = scorerDetailsAdapter.fromJson(reader) ?: throw
              JsonErrors.unexpectedNull("scorerDetails", "scorer_details", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys read gives -1 & ~1 & ~2 = 0xfffffffc. With only name read the mask is 0xfffffffe,
    // so the reflective path runs and the still-set bit 1 tells that constructor to use the
    // parameter's default for scorerDetails.
    return if (mask0 == 0xfffffffc.toInt()) {
      ScorerDto(
        name = name,
        scorerDetails = scorerDetails!!
      )
    } else {
      // The lookup is done once and shared through the volatile field; two threads racing here
      // just repeat the same lookup.
      val localConstructor: Constructor<ScorerDto> = cachedConstructor ?:
          ScorerDto::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
      localConstructor.newInstance(
          name,
          scorerDetails,
          mask0,
          null
      )
    }
  }

  /**
   * Null is not accepted directly; callers must wrap the adapter in nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: ScorerDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("scorer_details")
    scorerDetailsAdapter.toJson(writer, value_.scorerDetails)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ScorerDto").append(')')
  }
}
