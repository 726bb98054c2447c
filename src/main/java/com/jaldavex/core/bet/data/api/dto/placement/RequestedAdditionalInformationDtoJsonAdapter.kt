/*
 * Reads and writes RequestedAdditionalInformationDto JSON while keeping the data class's default
 * parameter values. fromJson records in a bit mask which of the three keys actually appeared. When
 * all three are present it calls the primary constructor. Otherwise it calls the Kotlin synthetic
 * defaults constructor reflectively and passes the mask, so omitted parameters take their declared
 * defaults. The reflected constructor is cached after its first lookup, and toJson always writes
 * all three flags.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestedAdditionalInformationDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<RequestedAdditionalInformationDto>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "isBetInformationRequested",
      "isTicketInformationRequested",
      "isSelectionInformationRequested"
    )
  /**
   * One Boolean adapter is shared by all three flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(
      Boolean::class.javaPrimitiveType,
      emptySet(),
      "isBetInformationRequested"
    )

  /**
   * Holds the reflected defaults constructor after its first lookup. It is volatile so other
   * threads see the stored reference, and two threads that race only repeat the same lookup.
   */
  @Volatile private var constructorRef:
      Constructor<RequestedAdditionalInformationDto>? =
    null

  override fun toString(): String =
    buildString(55) {
        append("GeneratedJsonAdapter(")
        append("RequestedAdditionalInformationDto")
        append(')')
      }

  override fun fromJson(reader: JsonReader): RequestedAdditionalInformationDto {
    // These locals start at false rather than null because the mask, not nullness, tracks whether
    // a key was present. For absent keys the false values only fill argument slots, and the
    // defaults constructor replaces them with the declared defaults.
    var isBetInformationRequested: Boolean? = false
    var isTicketInformationRequested: Boolean? = false
    var isSelectionInformationRequested: Boolean? = false
    // mask0 starts with every bit set (-1). Bits 0, 1 and 2 stand for the three parameters in
    // declaration order, and a set bit tells the synthetic constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isBetInformationRequested =
            booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "isBetInformationRequested",
                "isBetInformationRequested",
                reader
              )
          // Clearing bit 0 marks this argument as supplied: -1 and ~1 gives 0xFFFFFFFE.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          isTicketInformationRequested =
            booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "isTicketInformationRequested",
                "isTicketInformationRequested",
                reader
              )
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          isSelectionInformationRequested =
            booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "isSelectionInformationRequested",
                "isSelectionInformationRequested",
                reader
              )
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with its low three bits cleared, which is reached only when all three keys
    // were read. Input holding only isBetInformationRequested leaves mask0 at 0xfffffffe and takes
    // the reflective path.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RequestedAdditionalInformationDto(
          isBetInformationRequested = isBetInformationRequested!!,
          isTicketInformationRequested = isTicketInformationRequested!!,
          isSelectionInformationRequested = isSelectionInformationRequested!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RequestedAdditionalInformationDto> =
        this.constructorRef
          ?: RequestedAdditionalInformationDto::class
            .java
            .getDeclaredConstructor(
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { this.constructorRef = it }
      // The argument order must match the signature passed to getDeclaredConstructor: three
      // booleans, then the int mask, then the marker, which is passed as null.
      localConstructor.newInstance(
          /* isBetInformationRequested = */ isBetInformationRequested,
          /* isTicketInformationRequested = */ isTicketInformationRequested,
          /* isSelectionInformationRequested = */ isSelectionInformationRequested,
          /* mask0 = */mask0,
          /* DefaultConstructorMarker = */null
      )
    }
  }

  /**
   * Every flag is written, including ones still at their default, so the output never depends on a
   * reader applying defaults.
   */
  override fun toJson(writer: JsonWriter, value: RequestedAdditionalInformationDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isBetInformationRequested")
    booleanAdapter.toJson(writer, value.isBetInformationRequested)
    writer.name("isTicketInformationRequested")
    booleanAdapter.toJson(writer, value.isTicketInformationRequested)
    writer.name("isSelectionInformationRequested")
    booleanAdapter.toJson(writer, value.isSelectionInformationRequested)
    writer.endObject()
  }
}
