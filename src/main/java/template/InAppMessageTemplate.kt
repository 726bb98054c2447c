/*
 * Lists the in-app message templates that JSON can name. Moshi matches a template string against
 * each constant's @Json name to pick the enum value. Each constant also carries the same string as
 * label, so code can get the wire text back from a value. A new template needs a new constant with
 * both strings set alike.
 */
package template

import com.squareup.moshi.Json

/**
 * The in-app message templates the mission service sends, each under its label in the
 * message's "template" field.
 */
enum class InAppMessageTemplate(val label: String) {
    @Json(name = "banner_account_activation_v1") BANNER_ACCOUNT_ACTIVATION_V1("banner_account_activation_v1"),
    /**
     * Versioned templates such as v1 and v2 are distinct constants. A new version sent by the
     * service needs its own entry here.
     */
    @Json(name = "banner_account_activation_v2") BANNER_ACCOUNT_ACTIVATION_V2("banner_account_activation_v2"),
    @Json(name = "banner_bonus_money") BANNER_BONUS_MONEY("banner_bonus_money"),
    @Json(name = "banner_bonus_money_cta") BANNER_BONUS_MONEY_CTA("banner_bonus_money_cta"),
    @Json(name = "banner_casino_bonus") BANNER_CASINO_BONUS("banner_casino_bonus"),
    @Json(name = "banner_casino_reward_game") BANNER_CASINO_REWARD_GAME("banner_casino_reward_game"),
    @Json(name = "banner_freebet") BANNER_FREEBET("banner_freebet"),
    @Json(name = "banner_freebet_cta") BANNER_FREEBET_CTA("banner_freebet_cta"),
    @Json(name = "banner_freespin") BANNER_FREESPIN("banner_freespin"),
    @Json(name = "banner_welcome_offer_casino") BANNER_WELCOME_OFFER_CASINO("banner_welcome_offer_casino"),
    @Json(name = "banner_welcome_offer_poker") BANNER_WELCOME_OFFER_POKER("banner_welcome_offer_poker"),
    /**
     * The fullscreen reminder and its _v2 are two constants, like the banner activation pair
     * above.
     */
    @Json(name = "fullscreen_account_activation_reminder") FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER("fullscreen_account_activation_reminder"),
    @Json(name = "fullscreen_account_activation_reminder_v2") FULLSCREEN_ACCOUNT_ACTIVATION_REMINDER_V2("fullscreen_account_activation_reminder_v2"),
    @Json(name = "fullscreen_birthday") FULLSCREEN_BIRTHDAY("fullscreen_birthday"),
    @Json(name = "fullscreen_casino_bonus") FULLSCREEN_CASINO_BONUS("fullscreen_casino_bonus"),
    @Json(name = "fullscreen_deposit_offer_reward_game") FULLSCREEN_DEPOSIT_OFFER_REWARD_GAME("fullscreen_deposit_offer_reward_game"),
    @Json(name = "fullscreen_freebet") FULLSCREEN_FREEBET("fullscreen_freebet"),
    @Json(name = "fullscreen_freespin") FULLSCREEN_FREESPIN("fullscreen_freespin"),
    @Json(name = "fullscreen_godfather_eligibility_v2") FULLSCREEN_GODFATHER_ELIGIBILITY_V2("fullscreen_godfather_eligibility_v2"),
    @Json(name = "fullscreen_html") FULLSCREEN_HTML("fullscreen_html"),
    @Json(name = "fullscreen_immediate_casino_bonus") FULLSCREEN_IMMEDIATE_CASINO_BONUS("fullscreen_immediate_casino_bonus"),
    @Json(name = "fullscreen_immediate_freebet") FULLSCREEN_IMMEDIATE_FREEBET("fullscreen_immediate_freebet"),
    @Json(name = "fullscreen_immediate_freespin") FULLSCREEN_IMMEDIATE_FREESPIN("fullscreen_immediate_freespin"),
    /**
     * The list ends with a semicolon. Entries added after this one need the semicolon moved to the
     * new last entry.
     */
    @Json(name = "fullscreen_welcome_recap") FULLSCREEN_WELCOME_RECAP("fullscreen_welcome_recap");
}
