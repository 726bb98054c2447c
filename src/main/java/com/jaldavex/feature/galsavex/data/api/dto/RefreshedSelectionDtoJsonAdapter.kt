/*
 * Converts RefreshedSelectionDto to and from a JSON object with three optional arrays. fromJson
 * never fails on a missing or null array. It leaves that property null and skips keys it does not
 * know. toJson always writes all three keys and hands null lists to the same adapters.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RefreshedSelectionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshedSelectionDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selections",
      "combo_selections",
      "suggested_bets")

  /**
   * This List<SelectionDto> adapter serves both selections and suggested_bets, since both keys
   * carry arrays of the same element type.
   */
  private val selectionsAdapter: JsonAdapter<List<SelectionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SelectionDto::class.java), emptySet(), "selections")

  private val myCombisAdapter: JsonAdapter<List<MyCombiDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MyCombiDto::class.java), emptySet(), "myCombis")

  override fun toString(): String = ("GeneratedJsonAdapter(" + "RefreshedSelectionDto" + ")")

  override fun fromJson(reader: JsonReader): RefreshedSelectionDto {
    var selections: List<SelectionDto>? = null
    var myCombis: List<MyCombiDto>? = null
    var suggestedBets: List<SelectionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // These branches have no null check. For example, {"selections": null, "suggested_bets":
        // []} gives null selections, an empty suggestedBets list and null myCombis.
        0 -> selections = selectionsAdapter.fromJson(reader)
        1 -> myCombis = myCombisAdapter.fromJson(reader)
        2 -> suggestedBets = selectionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps only its last value, because each branch overwrites its local.
    return RefreshedSelectionDto(
        selections = selections,
        myCombis = myCombis,
        suggestedBets = suggestedBets,
    )
  }

  override fun toJson(writer: JsonWriter, value: RefreshedSelectionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selections")
    selectionsAdapter.toJson(writer, value.selections)
    writer.name("combo_selections")
    myCombisAdapter.toJson(writer, value.myCombis)
    writer.name("suggested_bets")
    selectionsAdapter.toJson(writer, value.suggestedBets)
    writer.endObject()
  }
}
