/*
 * Reads and writes BetEditionComboSelectionDto as a JSON object through Moshi. Each field has its
 * own delegate adapter, built once from the Moshi instance. fromJson matches names against a fixed
 * options table, collects the values into locals and then builds the DTO, while toJson writes the
 * four names in a fixed order.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.jaldavex.galsavex.api.SelectionMarketDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors

internal class BetEditionComboSelectionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BetEditionComboSelectionDto>() {
  /**
   * The index of each name here is the branch number in fromJson, so reordering this list without
   * changing the when branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("selectionIds", "odds", "matchId",
      "selections")

  private val selectionIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "selectionIds")

  private val oddsAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "odds")

  private val matchIdAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "matchId")

  private val selectionsAdapter: JsonAdapter<List<SelectionMarketDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SelectionMarketDto::class.java),
      emptySet(), "selections")

  /**
   * Selection ids, odds and match id must be present and non-null, or a JsonErrors exception is
   * thrown; selections may be absent or null, and a name repeated in the input keeps its last
   * value.
   */
  public override fun fromJson(reader: JsonReader): BetEditionComboSelectionDto {
    var selectionIds: List<String>? = null
    var odds: Double? = null
    var matchId: Long? = null
    var selections: List<SelectionMarketDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> selectionIds = selectionIdsAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("selectionIds",
            "selectionIds", reader)

        1 -> odds = oddsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("odds",
            "odds", reader)

        2 -> matchId = matchIdAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("matchId", "matchId", reader)

        // No null check here, because selections is nullable in the DTO.
        3 -> selections = selectionsAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key left out of the input is caught here, after the whole object has been read, while an
    // explicit null fails during reading.
    return BetEditionComboSelectionDto(
        selectionIds = selectionIds ?: throw JsonErrors.missingProperty("selectionIds",
            "selectionIds", reader),
        odds = odds ?: throw JsonErrors.missingProperty("odds", "odds", reader),
        matchId = matchId ?: throw JsonErrors.missingProperty("matchId", "matchId", reader),
        selections = selections
    )
  }

  public override fun toJson(writer: JsonWriter, value: BetEditionComboSelectionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectionIds")
    selectionIdsAdapter.toJson(writer, value.selectionIds)
    writer.name("odds")
    oddsAdapter.toJson(writer, value.odds)
    writer.name("matchId")
    matchIdAdapter.toJson(writer, value.matchId)
    writer.name("selections")
    selectionsAdapter.toJson(writer, value.selections)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact length of the result: 21 characters for the prefix, 27 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BetEditionComboSelectionDto").append(')') }
}
