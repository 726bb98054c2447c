/*
 * Converts a welcome-offer poker banner message between JSON and its Kotlin object using Moshi.
 * Each JSON key is matched by its index in the options table and parsed by a per-type delegate
 * adapter taken from the Moshi instance at construction. Each value is held in a local until the
 * object closes. A bitmask records which properties with constructor defaults were seen. When all
 * were seen, the plain constructor runs; otherwise a reflected constructor that takes the mask
 * builds the object, and that constructor is cached across calls. Writing emits every key in a
 * fixed order and uses no mask.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jsonutil.JsonErrors
import template.InAppMessageTemplate

class InAppMessageDto_WelcomeOfferPokerBannerInAppMessageDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<InAppMessageDto.WelcomeOfferPokerBannerInAppMessageDto>() {
    /**
     * Order matters: the index selectName returns for a key is its position here, and the branches
     * in fromJson depend on it, so inserting a name shifts every later case and its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "user_mission_identifier",
        "concrete_mission_identifier", "template", "expiration_delay", "screens", "display_count", "priority",
        "cta_definitive_ack", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "identifier")

    /**
     * One delegate serves both mission-identifier fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "userMissionId")

    private val nullableTemplateAdapter: JsonAdapter<InAppMessageTemplate?> =
        moshi.adapter<InAppMessageTemplate?>(InAppMessageTemplate::class.java,
            emptySet(), "template")

    /**
     * javaObjectType requests the boxed java.lang.Long, which can hold a JSON null; the primitive
     * long class could not.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "expirationDelayInSeconds")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "screens")

    /**
     * Shared by displayCount and priority, both boxed Integers so that null is allowed.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "displayCount")

    /**
     * The value is non-null, so a JSON null for cta_definitive_ack raises unexpectedNull instead
     * of falling back to a default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "ctaDefinitiveAck")

    private val nullableWelcomeOfferPokerContentDtoAdapter: JsonAdapter<WelcomeOfferPokerContentDto?> =
        moshi.adapter<WelcomeOfferPokerContentDto?>(WelcomeOfferPokerContentDto::class.java,
            emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<InAppMessageDto.WelcomeOfferPokerBannerInAppMessageDto>? = null

    override fun fromJson(reader: JsonReader): InAppMessageDto.WelcomeOfferPokerBannerInAppMessageDto {
        var localIdentifier: String? = null
        var localUserMissionId: String? = null
        var localConcreteMissionId: String? = null
        var localTemplate: InAppMessageTemplate? = null
        var localExpirationDelayInSeconds: Long? = null
        var localScreens: List<String>? = null
        var localDisplayCount: Int? = null
        var localPriority: Int? = null
        // The value starts as false only so the local has one. If the key is absent, bit 0x100
        // stays set and the constructor's own default replaces this false.
        var localCtaDefinitiveAck: Boolean = false
        var localContent: WelcomeOfferPokerContentDto? = null
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped together with their value. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                // identifier has no mask bit because it has no default. An explicit null fails
                // here, while an absent key fails only when the object is built.
                0 -> localIdentifier = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("identifier",
                    "identifier", reader)
                1 -> {
                    localUserMissionId = nullableStringAdapter.fromJson(reader)
                    // Bit n is cleared for option n, from 0x2 here up to 0x200 for content. An
                    // explicit JSON null still clears the bit, so null is passed instead of the
                    // default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    localConcreteMissionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    localTemplate = nullableTemplateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    localExpirationDelayInSeconds = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    localScreens = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    localDisplayCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    localPriority = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    localCtaDefinitiveAck = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "ctaDefinitiveAck", "cta_definitive_ack", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    localContent = nullableWelcomeOfferPokerContentDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were present, so the primary constructor can be used
        if (mask0 == 0x3fe.inv()) {
            // Example: if all nine defaulted keys are present, mask0 is -1 with bits 1 to 9
            // cleared, which equals 0x3fe.inv(). If "screens" is missing, 0x20 stays set, the test
            // fails and the reflected path is used instead.
            return InAppMessageDto.WelcomeOfferPokerBannerInAppMessageDto(identifier = localIdentifier ?:
            throw JsonErrors.missingProperty("identifier", "identifier", reader),
                userMissionId = localUserMissionId, concreteMissionId = localConcreteMissionId, template = localTemplate,
                expirationDelayInSeconds = localExpirationDelayInSeconds, screens = localScreens,
                displayCount = localDisplayCount, priority = localPriority, ctaDefinitiveAck = localCtaDefinitiveAck,
                content = localContent)
        }

        // Otherwise the synthetic defaults constructor fills in the absent properties
        val localConstructor: Constructor<InAppMessageDto.WelcomeOfferPokerBannerInAppMessageDto> =
            this.constructorRef ?: InAppMessageDto.WelcomeOfferPokerBannerInAppMessageDto::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    InAppMessageTemplate::class.java, Long::class.javaObjectType, List::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
                    WelcomeOfferPokerContentDto::class.java, Int::class.javaPrimitiveType,
                    JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments mirror the lookup above: the ten properties, then mask0 as a primitive
        // int, then null for the marker parameter. Any property whose bit is still set gets its
        // default in place of the placeholder passed here.
        return localConstructor.newInstance(
            localIdentifier ?: throw JsonErrors.missingProperty("identifier", "identifier", reader),
            localUserMissionId, localConcreteMissionId, localTemplate, localExpirationDelayInSeconds, localScreens,
            localDisplayCount, localPriority, localCtaDefinitiveAck, localContent, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: InAppMessageDto.WelcomeOfferPokerBannerInAppMessageDto?) {
        // Only non-null values are accepted; nulls must be handled by a nullSafe() wrapper before
        // this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including the nullable ones, in the same order as options. Whether
        // null values appear in the output depends on the writer's serializeNulls setting.
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)

        writer.name("user_mission_identifier")
        nullableStringAdapter.toJson(writer, value.userMissionId)

        writer.name("concrete_mission_identifier")
        nullableStringAdapter.toJson(writer, value.concreteMissionId)

        writer.name("template")
        nullableTemplateAdapter.toJson(writer, value.template)

        // The property expirationDelayInSeconds is written under expiration_delay, the same key
        // that is read in fromJson.
        writer.name("expiration_delay")
        nullableLongAdapter.toJson(writer, value.expirationDelayInSeconds)

        writer.name("screens")
        nullableListOfStringAdapter.toJson(writer, value.screens)

        writer.name("display_count")
        nullableIntAdapter.toJson(writer, value.displayCount)

        writer.name("priority")
        nullableIntAdapter.toJson(writer, value.priority)

        writer.name("cta_definitive_ack")
        // The flag is always written, even when it only holds the constructor default.
        booleanAdapter.toJson(writer, value.ctaDefinitiveAck)

        writer.name("content")
        nullableWelcomeOfferPokerContentDtoAdapter.toJson(writer, value.content)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InAppMessageDto.CyroVanPokerBannerInAppMessageDto)"
}
