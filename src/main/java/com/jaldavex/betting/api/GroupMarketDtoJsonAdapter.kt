/*
 * Reads and writes GroupMarketDto JSON by field dispatch. fromJson matches each key against a
 * fixed options table by index, gathers the values into nullable locals, and checks the required
 * fields only once the object has ended. toJson always writes all seven keys in a fixed order,
 * writing nullable fields even when they are null. Nested group lists use a GroupMarketDto list
 * adapter requested from Moshi, so recursion goes through Moshi's adapter lookup.
 */
package com.jaldavex.betting.api

import com.jaldavex.core.offer.data.dto.MarketDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupMarketDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GroupMarketDto>() {
  /**
   * The key order here fixes the indexes used by the when branches in fromJson, so reordering one
   * means updating the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "markets",
      "group_of_groups", "type", "layout", "default_market_index")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet<Annotation>(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val marketsAdapter: JsonAdapter<List<MarketDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarketDto::class.java), emptySet(),
          "markets")

  private val groupMarketsAdapter: JsonAdapter<List<GroupMarketDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GroupMarketDto::class.java),
          emptySet(), "groupMarkets")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "type")

  /**
   * Boxed Int adapter so that a JSON null maps to null; it is shared by layout and
   * default_market_index.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "layout")

  override fun fromJson(reader: JsonReader): GroupMarketDto {
    var id: Long? = null
    var name: String? = null
    var markets: List<MarketDto>? = null
    var groupMarkets: List<GroupMarketDto>? = null
    var type: Int? = null
    var layout: Int? = null
    var defaultMarketIndex: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields throw immediately on an explicit JSON null, and separately after the
        // loop if the key never appeared.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)

        2 -> markets = marketsAdapter.fromJson(reader)
        3 -> groupMarkets = groupMarketsAdapter.fromJson(reader)
        4 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        5 -> layout = integerAdapter.fromJson(reader)
        // An absent layout or default_market_index simply stays null, because no missing-property
        // check applies to them.
        6 -> defaultMarketIndex = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only id and name passes the first two checks and then throws a
    // missing-property error for type.
    return GroupMarketDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        markets = markets,
        groupMarkets = groupMarkets,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        layout = layout,
        defaultMarketIndex = defaultMarketIndex)
  }

  override fun toJson(writer: JsonWriter, value: GroupMarketDto?) {
    // Nullable values must be handled by a nullSafe wrapper, which this adapter does not apply to
    // itself.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("markets")
    marketsAdapter.toJson(writer, value.markets)
    writer.name("group_of_groups")
    groupMarketsAdapter.toJson(writer, value.groupMarkets)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("layout")
    integerAdapter.toJson(writer, value.layout)
    writer.name("default_market_index")
    integerAdapter.toJson(writer, value.defaultMarketIndex)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("GroupMarketDto").append(')')
  }
}
