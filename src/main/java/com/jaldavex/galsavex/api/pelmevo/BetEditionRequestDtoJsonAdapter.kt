/*
 * Converts BetEditionRequestDto to and from JSON through Moshi and keeps the Kotlin defaults of
 * the two optional lists. fromJson records in a bit mask which optional keys appeared. It then
 * calls either the primary constructor or a reflective constructor that applies defaults, cached
 * after the first lookup. toJson calls name for all four keys in a fixed order.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor

internal class BetEditionRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<BetEditionRequestDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("betId", "requestUniqueId",
      "newSelections", "newComboSelections")

  /**
   * One String adapter serves both betId and the requestUniqueId value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "betId")

  private val newSelectionsAdapter: JsonAdapter<List<BetEditionSelectionRequestDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BetEditionSelectionRequestDto::class.java), emptySet(), "newSelections")

  private val newComboSelectionsAdapter: JsonAdapter<List<BetEditionComboSelectionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BetEditionComboSelectionDto::class.java), emptySet(), "newComboSelections")

  /**
   * Volatile, so a constructor found by one thread is seen by the others; two threads racing here
   * may each look it up, which only repeats the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<BetEditionRequestDto>? = null

  public override fun fromJson(reader: JsonReader): BetEditionRequestDto {
    var betId: String? = null
    var uniqueId: String? = null
    var newSelections: List<BetEditionSelectionRequestDto>? = null
    var newComboSelections: List<BetEditionComboSelectionDto>? = null
    // Starts with every bit set; a bit is cleared when its optional parameter is read, bit 2 for
    // newSelections and bit 3 for newComboSelections.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> betId = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("betId",
            "betId", reader)

        1 -> uniqueId = stringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("uniqueId", "requestUniqueId", reader)

        2 -> {
          newSelections = newSelectionsAdapter.fromJson(reader)
          // Clears bit 2 even when the JSON value is null, which marks the argument as supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          newComboSelections = newComboSelectionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 means bits 2 and 3 are both cleared, so both lists came from the input and no
    // default is needed.
    if (mask0 == 0xfffffff3.toInt()) {
      // Every parameter with a default was present, so the primary constructor can be used
      return BetEditionRequestDto(
          betId = betId ?: throw JsonErrors.missingProperty("betId", "betId", reader),
          uniqueId = uniqueId ?: throw JsonErrors.missingProperty("uniqueId", "requestUniqueId",
              reader),
          newSelections = newSelections,
          newComboSelections = newComboSelections
      )
    }
    // Some defaults are needed: call the synthetic constructor with the presence mask
    val localConstructor: Constructor<BetEditionRequestDto> = this.constructorRef ?:
        BetEditionRequestDto::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: if only newSelections is present, the mask is 0xfffffffb and bit 3 stays set, so
    // the constructor substitutes the default for newComboSelections; the trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(
        betId ?: throw JsonErrors.missingProperty("betId", "betId", reader),
        uniqueId ?: throw JsonErrors.missingProperty("uniqueId", "requestUniqueId", reader),
        newSelections,
        newComboSelections,
        mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value: BetEditionRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betId")
    stringAdapter.toJson(writer, value.betId)
    writer.name("requestUniqueId")
    stringAdapter.toJson(writer, value.uniqueId)
    writer.name("newSelections")
    newSelectionsAdapter.toJson(writer, value.newSelections)
    writer.name("newComboSelections")
    newComboSelectionsAdapter.toJson(writer, value.newComboSelections)
    writer.endObject()
  }

  /**
   * 42 is the exact length of the result: 21 for the prefix, 20 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BetEditionRequestDto").append(')') }
}
