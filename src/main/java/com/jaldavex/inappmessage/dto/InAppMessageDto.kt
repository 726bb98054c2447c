/*
 * Declares the JSON shapes of in-app messages, which Moshi reads through the adapters generated
 * for each data class. All four variants carry the same nine shared properties under the same JSON
 * keys and defaults, and differ only in the type of their `content` field. The interface itself
 * has no adapter annotation, so the variant that gets built depends on which adapter the caller
 * asks for. Code that receives an `InAppMessageDto` reads the shared fields directly and must cast
 * or match to reach `content`.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import template.InAppMessageTemplate

/**
 * Because the interface is sealed, a `when` over it can be exhaustive without an `else`. A new
 * variant must be declared in the same package and module, and every exhaustive `when` then needs
 * a new branch.
 */
sealed interface InAppMessageDto {
    /**
     * `identifier` is the only property in every variant that is non-null and has no default. With
     * a Moshi generated adapter, JSON that omits `identifier` or sets it to null fails to parse
     * instead of yielding a message.
     */
    val identifier: String
    /**
     * This and the other nullable shared properties fall back to null when their key is absent.
     * `ctaDefinitiveAck` is the exception and defaults to false.
     */
    val userMissionId: String?
    val concreteMissionId: String?
    val template: InAppMessageTemplate?
    val expirationDelayInSeconds: Long?
    val screens: List<String>?
    val displayCount: Int?
    val priority: Int?
    val ctaDefinitiveAck: Boolean

    /**
     * The `content` field takes the banner-specific activation content shape.
     */
    @JsonClass(generateAdapter = true)
    data class AccountActivationBannerInAppMessageDto(
        @Json(name = "identifier") override val identifier: String,
        @Json(name = "user_mission_identifier") override val userMissionId: String? = null,
        @Json(name = "concrete_mission_identifier") override val concreteMissionId: String? = null,
        @Json(name = "template") override val template: InAppMessageTemplate? = null,
        @Json(name = "expiration_delay") override val expirationDelayInSeconds: Long? = null,
        @Json(name = "screens") override val screens: List<String>? = null,
        @Json(name = "display_count") override val displayCount: Int? = null,
        @Json(name = "priority") override val priority: Int? = null,
        @Json(name = "cta_definitive_ack") override val ctaDefinitiveAck: Boolean = false,
        @Json(name = "content") val content: AccountActivationBannerContentDto? = null,
    ) : InAppMessageDto

    /**
     * Identical to the banner variant except that `content` uses the fullscreen activation shape.
     */
    @JsonClass(generateAdapter = true)
    data class AccountActivationFullscreenInAppMessageDto(
        @Json(name = "identifier") override val identifier: String,
        @Json(name = "user_mission_identifier") override val userMissionId: String? = null,
        @Json(name = "concrete_mission_identifier") override val concreteMissionId: String? = null,
        @Json(name = "template") override val template: InAppMessageTemplate? = null,
        @Json(name = "expiration_delay") override val expirationDelayInSeconds: Long? = null,
        @Json(name = "screens") override val screens: List<String>? = null,
        @Json(name = "display_count") override val displayCount: Int? = null,
        @Json(name = "priority") override val priority: Int? = null,
        @Json(name = "cta_definitive_ack") override val ctaDefinitiveAck: Boolean = false,
        @Json(name = "content") val content: AccountActivationFullscreenContentDto? = null,
    ) : InAppMessageDto

    /**
     * Here `content` is a flat string-keyed map rather than a typed object, so the content keys
     * are not fixed by this class.
     */
    @JsonClass(generateAdapter = true)
    data class DefaultInAppMessageDto(
        @Json(name = "identifier") override val identifier: String,
        @Json(name = "user_mission_identifier") override val userMissionId: String? = null,
        @Json(name = "concrete_mission_identifier") override val concreteMissionId: String? = null,
        @Json(name = "template") override val template: InAppMessageTemplate? = null,
        @Json(name = "expiration_delay") override val expirationDelayInSeconds: Long? = null,
        @Json(name = "screens") override val screens: List<String>? = null,
        @Json(name = "display_count") override val displayCount: Int? = null,
        @Json(name = "priority") override val priority: Int? = null,
        @Json(name = "cta_definitive_ack") override val ctaDefinitiveAck: Boolean = false,
        @Json(name = "content") val content: Map<String, String>? = null,
    ) : InAppMessageDto

    /**
     * The `content` field uses the poker welcome-offer shape. Every other field matches the
     * variants above.
     */
    @JsonClass(generateAdapter = true)
    data class WelcomeOfferPokerBannerInAppMessageDto(
        @Json(name = "identifier") override val identifier: String,
        @Json(name = "user_mission_identifier") override val userMissionId: String? = null,
        @Json(name = "concrete_mission_identifier") override val concreteMissionId: String? = null,
        @Json(name = "template") override val template: InAppMessageTemplate? = null,
        @Json(name = "expiration_delay") override val expirationDelayInSeconds: Long? = null,
        @Json(name = "screens") override val screens: List<String>? = null,
        @Json(name = "display_count") override val displayCount: Int? = null,
        @Json(name = "priority") override val priority: Int? = null,
        @Json(name = "cta_definitive_ack") override val ctaDefinitiveAck: Boolean = false,
        @Json(name = "content") val content: WelcomeOfferPokerContentDto? = null,
    ) : InAppMessageDto
}
