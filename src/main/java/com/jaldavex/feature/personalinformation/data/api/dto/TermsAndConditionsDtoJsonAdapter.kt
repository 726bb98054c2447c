/*
 * Converts TermsAndConditionsDto to and from a JSON object through a Date adapter and a String
 * adapter taken from Moshi. fromJson reads the two keys in any order, skips others and notes the
 * keys it saw in a bit mask. When both keys are present it calls the plain constructor; otherwise
 * it uses the cached reflective defaults constructor. toJson writes acceptance_date, then
 * acceptance_version.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

internal class TermsAndConditionsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TermsAndConditionsDto>() {
  /**
   * Index 0 is acceptance_date and index 1 is acceptance_version; these indexes select the when
   * branches and mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acceptance_date",
      "acceptance_version")

  /**
   * The Date lookup works only if the Moshi instance has a Date adapter registered, because Moshi
   * ships none.
   */
  private val validationDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "validationDate")

  private val versionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "version")

  @Volatile
  private var constructorRef: Constructor<TermsAndConditionsDto>? = null

  override fun fromJson(reader: JsonReader): TermsAndConditionsDto {
    var validationDate: Date? = null
    var version: String? = null
    // Starts with all bits set; bits 0x1 and 0x2 are cleared as their keys are read, even when the
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          validationDate = validationDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          version = versionAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. Example: only acceptance_version present leaves
    // 0xfffffffe, so the reflective branch supplies the default for validationDate.
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("DEPRECATION")
      TermsAndConditionsDto(
          validationDate = validationDate,
          version = version
      )
    } else {
      // The constructor is looked up once and reused. Its trailing int takes the mask, whose set
      // bits select parameter defaults, and its marker parameter receives null.
      val localConstructor: Constructor<TermsAndConditionsDto> =
          this.constructorRef ?:
              TermsAndConditionsDto::class.java.getDeclaredConstructor(Date::class.java,
              String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }
      localConstructor.newInstance(validationDate, version, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TermsAndConditionsDto?) {
    // A null value throws rather than producing JSON null; wrap this adapter with nullSafe to
    // write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acceptance_date")
    validationDateAdapter.toJson(writer, value_.validationDate)
    writer.name("acceptance_version")
    versionAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  /**
   * The capacity of 43 is 21 characters for the prefix, 21 for TermsAndConditionsDto and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TermsAndConditionsDto").append(')') }
}
