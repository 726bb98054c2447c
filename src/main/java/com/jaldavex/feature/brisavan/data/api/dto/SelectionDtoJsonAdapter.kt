/*
 * Converts SelectionDto to and from a flat JSON object of eleven keys. The positions in the name
 * table drive the numbered branches in fromJson, and each branch stores its value in a nullable
 * local. As a result, keys may arrive in any order, unknown keys are skipped, and a later
 * duplicate overwrites an earlier one. Missing fields are checked only after the closing brace, in
 * constructor order. toJson writes all eleven keys back in one fixed order.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SelectionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectionDto>() {
  /**
   * The index order here must match the numbered branches in fromJson: selection_id is 0 and
   * market_id is 10, so inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("selection_id",
      "selection_name", "market_name", "odds", "status", "keys", "is_outright",
      "is_eligible_boost", "is_available_bet_builder", "is_single_only", "market_id")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * This one String adapter serves selection_name, market_name and market_id; its lookup label
   * names only the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "selectionName")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "odds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "status")

  private val keysAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "keys")

  /**
   * One Boolean adapter backs the four flag keys at indices 6 through 9.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "isOutright")

  /**
   * The locals start as null, so after the loop a null means the key never appeared. A JSON null
   * is rejected earlier, inside the matching branch, with a different error.
   */
  public override fun fromJson(reader: JsonReader): SelectionDto {
    var id: Long? = null
    var selectionName: String? = null
    var marketName: String? = null
    var odds: Double? = null
    var status: Int? = null
    var keys: List<String>? = null
    var isOutright: Boolean? = null
    var isEligibleForMultiPlus: Boolean? = null
    var isEligibleForMyCombi: Boolean? = null
    var isSingleOnly: Boolean? = null
    var marketId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A fractional number such as 12.5 cannot be read as a Long and fails inside the adapter,
        // before the null check.
        0 -> id = idAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "selection_id", reader)
        1 -> selectionName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("selectionName", "selection_name", reader)
        2 -> marketName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("marketName", "market_name", reader)
        3 -> odds = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds",
            reader)
        // The status value must fit an Int; a number outside that range fails inside the adapter.
        4 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // An empty array is accepted as an empty list; only null or a missing key fails.
        5 -> keys = keysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keys", "keys",
            reader)
        6 -> isOutright = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isOutright", "is_outright", reader)
        7 -> isEligibleForMultiPlus = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isEligibleForMultiPlus", "is_eligible_boost", reader)
        8 -> isEligibleForMyCombi = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isEligibleForMyCombi", "is_available_bet_builder", reader)
        9 -> isSingleOnly = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isSingleOnly", "is_single_only", reader)
        10 -> marketId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("marketId", "market_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name is skipped first and then its
          // whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before validation, so a missing field is reported only after
    // its closing brace.
    reader.endObject()
    // The first absent key in argument order decides the error: an object lacking both odds and
    // market_id fails naming only odds.
    return SelectionDto(
        id = id ?: throw Util.missingProperty("id", "selection_id", reader),
        selectionName = selectionName ?: throw Util.missingProperty("selectionName",
            "selection_name", reader),
        marketName = marketName ?: throw Util.missingProperty("marketName", "market_name", reader),
        odds = odds ?: throw Util.missingProperty("odds", "odds", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        keys = keys ?: throw Util.missingProperty("keys", "keys", reader),
        isOutright = isOutright ?: throw Util.missingProperty("isOutright", "is_outright", reader),
        isEligibleForMultiPlus = isEligibleForMultiPlus ?: throw Util.missingProperty("isEligibleForMultiPlus",
            "is_eligible_boost", reader),
        isEligibleForMyCombi = isEligibleForMyCombi ?: throw Util.missingProperty("isEligibleForMyCombi",
            "is_available_bet_builder", reader),
        isSingleOnly = isSingleOnly ?: throw Util.missingProperty("isSingleOnly",
            "is_single_only", reader),
        marketId = marketId ?: throw Util.missingProperty("marketId", "market_id", reader)
    )
  }

  /**
   * No property is ever skipped, so the output always carries all eleven keys in this order,
   * whatever order the input had.
   */
  public override fun toJson(writer: JsonWriter, value_: SelectionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selection_id")
    idAdapter.toJson(writer, value_.id)
    writer.name("selection_name")
    stringAdapter.toJson(writer, value_.selectionName)
    writer.name("market_name")
    stringAdapter.toJson(writer, value_.marketName)
    writer.name("odds")
    doubleAdapter.toJson(writer, value_.odds)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("keys")
    keysAdapter.toJson(writer, value_.keys)
    writer.name("is_outright")
    booleanAdapter.toJson(writer, value_.isOutright)
    writer.name("is_eligible_boost")
    booleanAdapter.toJson(writer, value_.isEligibleForMultiPlus)
    writer.name("is_available_bet_builder")
    booleanAdapter.toJson(writer, value_.isEligibleForMyCombi)
    writer.name("is_single_only")
    booleanAdapter.toJson(writer, value_.isSingleOnly)
    writer.name("market_id")
    stringAdapter.toJson(writer, value_.marketId)
    writer.endObject()
  }

  /**
   * The label is 34 characters: 21 for the prefix, 12 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SelectionDto").append(')') }
}
