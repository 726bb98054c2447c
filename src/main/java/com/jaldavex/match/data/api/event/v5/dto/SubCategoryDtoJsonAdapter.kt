/*
 * Converts SubCategoryDto to and from a JSON object with the keys id, name and
 * grouped_markets_ids. id and name are read straight into nullable locals with no checks. The list
 * goes through a parameterized List adapter and must be present and non-null. Unknown keys are
 * skipped.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import jsonutil.JsonErrors

class SubCategoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubCategoryDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "grouped_markets_ids")

  /**
   * Integer::class.java is the boxed type, which is why this adapter is typed as yielding Int?
   * rather than a primitive.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Integer::class.java, emptySet(), "id")
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")
  /**
   * Types.newParameterizedType builds List<GroupedMarketIdDto> as a runtime Type, because the
   * class literal List::class.java carries no element type.
   */
  private val groupedMarketIdsListAdapter: JsonAdapter<List<GroupedMarketIdDto>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, GroupedMarketIdDto::class.java),
          emptySet(),
          "groupedMarketsIds",
      )

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): SubCategoryDto {
    reader.beginObject()

    var id: Int? = null
    var name: String? = null
    var groupedMarketsIds: List<GroupedMarketIdDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing id or name stays null, and an explicit null is accepted. So
        // {"grouped_markets_ids":[]} yields id = null, name = null and an empty list.
        0 -> id = integerAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> {
          groupedMarketsIds = groupedMarketIdsListAdapter.fromJson(reader)
          if (groupedMarketsIds == null) {
            throw JsonErrors.unexpectedNull("groupedMarketsIds", "grouped_markets_ids", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubCategoryDto(
        id = id,
        name = name,
        groupedMarketsIds = groupedMarketsIds
            ?: throw JsonErrors.missingProperty("groupedMarketsIds", "grouped_markets_ids", reader),
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: SubCategoryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("grouped_markets_ids")
    groupedMarketIdsListAdapter.toJson(writer, value_.groupedMarketsIds)
    writer.endObject()
  }

  /**
   * The capacity 36 is the 21-character prefix, plus the 14-character class name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("SubCategoryDto").append(')')
  }
}
