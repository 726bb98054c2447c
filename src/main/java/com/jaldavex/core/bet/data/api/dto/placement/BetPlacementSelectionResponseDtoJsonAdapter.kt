/*
 * Converts BetPlacementSelectionResponseDto to and from a JSON object with five fields, all
 * required and non-null. toJson writes the fields in a fixed order through delegate adapters
 * fetched from the Moshi instance when this adapter is built. fromJson takes the keys in any
 * order, puts each value into a nullable local, and builds the DTO only after the object closes. A
 * JSON null for a field fails as soon as it is read. A field that never appears fails only when
 * the DTO is built, so the two cases report different errors.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BetPlacementSelectionResponseDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<BetPlacementSelectionResponseDto>() {

  /**
   * Index order here fixes the when branches in fromJson: 0 is selectionIdentifier and 4 is
   * dorroTiaErrorCode. The wire names "iafm" and "dorroTiaErrorCode" differ from their
   * property names.
   */
  private val options =
    JsonReader.Options.of("selectionIdentifier", "odds", "isLive", "iafm", "dorroTiaErrorCode")

  /**
   * Each delegate adapter is looked up once per adapter instance. The third argument is a field
   * name Moshi uses in error messages for the lookup, not the wire key the adapter is later used
   * for.
   */
  private val selectionIdentifierAdapter: JsonAdapter<SelectionIdentifierDto> =
    moshi.adapter(SelectionIdentifierDto::class.java, emptySet(), "selectionIdentifier")

  private val oddsAdapter: JsonAdapter<Double> =
    moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "odds")

  /**
   * One Boolean adapter serves both isLive and the iafm field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isLive")

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "errorCode")

  override fun toString(): String = "GeneratedJsonAdapter(BetPlacementSelectionResponseDto)"

  /**
   * A null DTO throws instead of being written as JSON null, so callers that need null output must
   * use the nullSafe wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value: BetPlacementSelectionResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("selectionIdentifier")
      selectionIdentifierAdapter.toJson(writer, value.selectionIdentifier)
      writer.name("odds")
      oddsAdapter.toJson(writer, value.odds)
      writer.name("isLive")
      booleanAdapter.toJson(writer, value.isLive)
      // These keys must match the ones fromJson reads, or output written here could not be read
      // back.
      writer.name("iafm")
      booleanAdapter.toJson(writer, value.isAvailableForMultiplus)
      writer.name("dorroTiaErrorCode")
      intAdapter.toJson(writer, value.errorCode)
      writer.endObject()
    }
  }

  /**
   * A null local means the key has not been seen yet. If a key appears twice in the input, the
   * later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): BetPlacementSelectionResponseDto {
    var selectionIdentifier: SelectionIdentifierDto? = null
    var odds: Double? = null
    var isLive: Boolean? = null
    var isAvailableForMultiplus: Boolean? = null
    var errorCode: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the current key against options and returns its index, or -1 when no
      // name matches.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here through unexpectedNull, with the Kotlin property
        // name first and the JSON name second. For example, "odds": null fails before any later
        // key is read.
        0 ->
          selectionIdentifier =
            selectionIdentifierAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "selectionIdentifier",
                "selectionIdentifier",
                reader,
              )
        1 ->
          odds = oddsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds", "odds", reader)
        2 ->
          isLive =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLive", "isLive", reader)
        3 ->
          isAvailableForMultiplus =
            booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isAvailableForMultiplus", "iafm", reader)
        4 ->
          errorCode =
            intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("errorCode", "dorroTiaErrorCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped. Skipping only the name would leave the
          // value as the next token that selectName tries to read.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so an enclosing adapter resumes at the correct
    // position.
    reader.endObject()

    // An absent key leaves its local null and is reported through missingProperty. The checks run
    // in argument order, so {"odds":1.5} alone fails naming selectionIdentifier first.
    return BetPlacementSelectionResponseDto(
        selectionIdentifier =
          selectionIdentifier
            ?: throw Util.missingProperty("selectionIdentifier", "selectionIdentifier", reader),
        odds = odds ?: throw Util.missingProperty("odds", "odds", reader),
        isLive = isLive ?: throw Util.missingProperty("isLive", "isLive", reader),
        isAvailableForMultiplus =
          isAvailableForMultiplus ?: throw Util.missingProperty("isAvailableForMultiplus", "iafm", reader),
        errorCode =
          errorCode ?: throw Util.missingProperty("errorCode", "dorroTiaErrorCode", reader)
    )
  }
}
