/*
 * Converts InAppMessageDto.AccountActivationBannerInAppMessageDto to and from a JSON object with
 * ten keys. Only identifier must be present, and fromJson records in a bit mask which of the other
 * nine keys appeared. When all nine were present it calls the constructor directly. Otherwise it
 * passes the mask to Kotlin's synthetic defaults constructor, which is looked up reflectively once
 * and cached in constructorRef. Writing goes from toJson into writeDto, which emits all ten keys
 * in a fixed order.
 */
package com.jaldavex.inappmessage.dto

import com.jaldavex.inappmessage.dto.InAppMessageDto.AccountActivationBannerInAppMessageDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonErrors
import java.lang.reflect.Constructor
import template.InAppMessageTemplate

public class InAppMessageDto_AccountActivationBannerInAppMessageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InAppMessageDto.AccountActivationBannerInAppMessageDto>() {
  /**
   * 76 is the exact length of the result: 21 characters for the prefix, 54 for the qualified class
   * name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("InAppMessageDto.AccountActivationBannerInAppMessageDto")
          .append(')')
    }

  /**
   * A key's position here is both its branch number in fromJson and its mask bit: position n
   * clears bit 1 shl n, so screens at position 5 clears 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "user_mission_identifier",
      "concrete_mission_identifier", "template", "expiration_delay", "screens", "display_count",
      "priority", "cta_definitive_ack", "content")

  private val identifierAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "identifier")

  /**
   * Serves both user_mission_identifier and concrete_mission_identifier, because both are nullable
   * strings.
   */
  private val userMissionIdAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userMissionId")

  private val templateAdapter: JsonAdapter<InAppMessageTemplate?> =
      moshi.adapter(InAppMessageTemplate::class.java, emptySet(), "template")

  private val expirationDelayAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "expirationDelayInSeconds")

  private val screensAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "screens")

  /**
   * Shared by display_count and priority, which are both nullable Ints.
   */
  private val displayCountAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "displayCount")

  /**
   * Primitive Boolean adapter: cta_definitive_ack may be omitted, but a JSON null for it throws.
   */
  private val ctaDefinitiveAckAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "ctaDefinitiveAck")

  private val contentAdapter: JsonAdapter<AccountActivationBannerContentDto?> =
      moshi.adapter(AccountActivationBannerContentDto::class.java, emptySet(), "content")


  public override fun toJson(writer: JsonWriter, value: AccountActivationBannerInAppMessageDto?) {writeDto(writer, value)}


  /**
   * Hands a name and a value to the writer for all ten properties in a fixed order, passing
   * nullable values through to their adapters. A null DTO itself is rejected and needs nullSafe().
   */
  public fun writeDto(writer: JsonWriter, value: AccountActivationBannerInAppMessageDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    identifierAdapter.toJson(writer, value.identifier)
    writer.name("user_mission_identifier")
    userMissionIdAdapter.toJson(writer, value.userMissionId)
    writer.name("concrete_mission_identifier")
    userMissionIdAdapter.toJson(writer, value.concreteMissionId)
    writer.name("template")
    templateAdapter.toJson(writer, value.template)
    writer.name("expiration_delay")
    expirationDelayAdapter.toJson(writer, value.expirationDelayInSeconds)
    writer.name("screens")
    screensAdapter.toJson(writer, value.screens)
    writer.name("display_count")
    displayCountAdapter.toJson(writer, value.displayCount)
    writer.name("priority")
    displayCountAdapter.toJson(writer, value.priority)
    writer.name("cta_definitive_ack")
    ctaDefinitiveAckAdapter.toJson(writer, value.ctaDefinitiveAck)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }


  public override fun fromJson(reader: JsonReader): AccountActivationBannerInAppMessageDto {
    var identifier: String? = null
    var userMissionId: String? = null
    var concreteMissionId: String? = null
    var template: InAppMessageTemplate? = null
    var expirationDelay: Long? = null
    var screens: List<String>? = null
    var displayCount: Int? = null
    var priority: Int? = null
    // false is only a placeholder. When the key is absent, its bit stays set and the defaults
    // constructor supplies the property's own default instead.
    var ctaDefinitiveAck = false
    var content: AccountActivationBannerContentDto? = null
    // Starts with all 32 bits set, and each optional key that is read clears its own bit. Bit 0,
    // the identifier's position, is never cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> identifier = identifierAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("identifier", "identifier", reader)

        1 -> {
          // An explicit JSON null still clears the bit, so the property receives null rather than
          // its default.
          userMissionId = userMissionIdAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          concreteMissionId = userMissionIdAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          template = templateAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          expirationDelay = expirationDelayAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        5 -> {
          screens = screensAdapter.fromJson(reader)
          mask = mask and 0x00000020.inv()
        }
        6 -> {
          displayCount = displayCountAdapter.fromJson(reader)
          mask = mask and 0x00000040.inv()
        }
        7 -> {
          priority = displayCountAdapter.fromJson(reader)
          mask = mask and 0x00000080.inv()
        }
        8 -> {
          ctaDefinitiveAck = ctaDefinitiveAckAdapter.fromJson(reader) ?: throw
              JsonErrors.unexpectedNull("ctaDefinitiveAck", "cta_definitive_ack", reader)
          mask = mask and 0x00000100.inv()
        }
        9 -> {
          content = contentAdapter.fromJson(reader)
          mask = mask and 0x00000200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all nine optional keys clears bits 1 to 9 (0x2 through 0x200), which leaves
    // 0xFFFFFC01. If screens was absent, bit 0x20 stays set, the mask differs and the defaults
    // path runs.
    if (mask == 0xfffffC01.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountActivationBannerInAppMessageDto(identifier = identifier ?: throw
          JsonErrors.missingProperty("identifier", "identifier", reader), userMissionId = userMissionId,
          concreteMissionId = concreteMissionId, template = template, expirationDelayInSeconds =
          expirationDelay, screens = screens, displayCount = displayCount, priority = priority,
          ctaDefinitiveAck = ctaDefinitiveAck, content = content)
    } else {
      // Reflectively invoke the synthetic defaults constructor, which takes a constructor marker as the last parameter
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AccountActivationBannerInAppMessageDto> =
          this.constructorRef ?:
          AccountActivationBannerInAppMessageDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, InAppMessageTemplate::class.java, Long::class.javaObjectType, List::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaPrimitiveType, AccountActivationBannerContentDto::class.java, Int::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults, so the
      // placeholders passed for absent keys, such as null or false, do not reach the object.
      // identifier is still checked here before the call.
      return localConstructor.newInstance(
          identifier ?: throw JsonErrors.missingProperty("identifier", "identifier", reader),
          userMissionId,
          concreteMissionId,
          template,
          expirationDelay,
          screens,
          displayCount,
          priority,
          ctaDefinitiveAck,
          content,
          mask,
          /* constructor marker */ null
      )
    }
  }
  

  @Volatile
  private var constructorRef: Constructor<AccountActivationBannerInAppMessageDto>? = null
}
