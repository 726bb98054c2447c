/*
 * Models the display payload of a mission as a sealed hierarchy that Moshi decodes from JSON. Each
 * subclass has its own generated adapter and fixes one AllBetsScreen value in type through its
 * super call. All subclasses share nine nullable display sections declared on the base: icons,
 * images, conditions, editorial conditions, card, bet slip, my bets, deposit banner and
 * fullscreen. Code that holds only the base type can therefore read these without knowing the
 * subclass. The subclasses differ in which JSON key feeds images ("images" or "images_v2") and in
 * extra fields, such as context, banner and ZenvazaDisplayDto's match data, that are reached only
 * after a cast.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mission.mapping.MissionType as AllBetsScreen

/**
 * type is never a subclass constructor parameter: each subclass passes one constant in its super
 * call, so every instance of a given subclass carries the same value. copy() on a subclass cannot
 * change it, and data-class equals and hashCode compare only the subclass's own constructor
 * properties. Two instances of the same subclass are compared without looking at type.
 */
sealed class MissionDisplayDto(
    @Json(name = "type") val type: AllBetsScreen
) {
    /**
     * Every subclass overrides all nine as constructor properties that default to null, so a
     * payload missing any of these keys still decodes, with the property reading null. The JSON
     * keys match across subclasses except for images, which comes from "images" in some subclasses
     * and from "images_v2" in others.
     */
    abstract val icons: MissionDisplayImagesDto?
    abstract val images: MissionDisplayImagesDto?
    abstract val conditions: MissionConditionsDto?
    abstract val editorialConditions: MissionEditorialConditionsDto?
    abstract val card: MissionDisplayCardDto?
    abstract val betSlip: MissionDisplayBetSlipDto?
    abstract val myBets: MissionDisplayMyBetsDto?
    abstract val bannerDeposit: MissionBannerDepositDto?
    abstract val fullscreen: FullscreenDisplayDto?

    @JsonClass(generateAdapter = true)
    data class NoneDisplayDto(
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(AllBetsScreen.NONE)

    /**
     * images is read from "images_v2" here. Generated Moshi adapters skip names they do not know.
     * So a REGULAR payload that sends only "images" decodes with images == null, and the "images"
     * object is dropped. Master, Leaderboard, Safebet, Star and LeaderboardCasino follow the same
     * "images_v2" mapping.
     */
    @JsonClass(generateAdapter = true)
    data class RegularDisplayDto(
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(AllBetsScreen.REGULAR)

    /**
     * Same fields and keys as RegularDisplayDto, including images from "images_v2". Only the
     * MASTER constant tells the two apart, so code that treats them differently must branch on the
     * subclass or on type, not on content.
     */
    @JsonClass(generateAdapter = true)
    data class MasterDisplayDto(
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(AllBetsScreen.MASTER)

    /**
     * Maps to LEADERBOARD_RANKING, not to a constant named after the class.
     * LeaderboardCasinoDisplayDto is a separate subclass with LEADERBOARD_CASINO, so an exhaustive
     * when over MissionDisplayDto has to list both.
     */
    @JsonClass(generateAdapter = true)
    data class LeaderboardDisplayDto(
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(AllBetsScreen.LEADERBOARD_RANKING)

    /**
     * Same shape as RegularDisplayDto, with images from "images_v2", tagged SAFEBET.
     */
    @JsonClass(generateAdapter = true)
    data class SafebetDisplayDto(
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(AllBetsScreen.SAFEBET)

    /**
     * context and banner exist only on this subclass and are not on the base type, so reading them
     * requires a cast. banner here is a MissionBannerTopBetsDto, not the MissionBannerDepositDto
     * that CasinoBonus and Zenvaza read from the same "banner" key.
     */
    @JsonClass(generateAdapter = true)
    data class WelcomeOfferDisplayDto(
        @Json(name = "context") val context: WelcomeOfferContextDto? = null,
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null,
        @Json(name = "banner") val banner: MissionBannerTopBetsDto? = null
    ) : MissionDisplayDto(AllBetsScreen.WELCOME_OFFER)

    /**
     * Maps to ACCOUNT_ACTIVATION and, like NoneDisplayDto, reads images from "images". A payload
     * that carries only "images_v2" therefore leaves images null in this subclass.
     */
    @JsonClass(generateAdapter = true)
    data class AccountDisplayDto(
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(AllBetsScreen.ACCOUNT_ACTIVATION)

    /**
     * banner and bannerDeposit have the same type but come from different keys, "banner" and
     * "banner_deposit". Each is set or left null on its own, and only bannerDeposit can be read
     * through the base type. images comes from "images".
     */
    @JsonClass(generateAdapter = true)
    data class CasinoBonusDisplayDto(
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "banner") val banner: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(AllBetsScreen.CASINO_BONUS)

    /**
     * Same shape as RegularDisplayDto, with images from "images_v2", tagged STAR.
     */
    @JsonClass(generateAdapter = true)
    data class StarDisplayDto(
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(AllBetsScreen.STAR)

    /**
     * sport, logo, iconsHome and iconsAway are non-null with no default. The generated adapter
     * throws JsonDataException when any of them is absent or null, which makes this the only
     * subclass here that can fail on a missing key. hasAnyEligibleBet and matchIsLiveOrOver fall
     * back to false when absent, but an explicit JSON null for them also throws, since they are
     * non-null Boolean. background is filled from "background_images". banner is a
     * MissionBannerDepositDto from "banner", independent of bannerDeposit, as in
     * CasinoBonusDisplayDto.
     */
    @JsonClass(generateAdapter = true)
    data class ZenvazaDisplayDto(
        @Json(name = "sport") val sport: String,
        @Json(name = "logo") val logo: MissionDisplayImagesDto,
        @Json(name = "icons_home") val iconsHome: MissionDisplayImagesDto,
        @Json(name = "icons_away") val iconsAway: MissionDisplayImagesDto,
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "competition_name") val competitionName: String? = null,
        @Json(name = "prize_pool") val prizePool: ZenvazaPrizePoolDto? = null,
        @Json(name = "images") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "banner") val banner: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null,
        @Json(name = "has_any_eligible_bet") val hasAnyEligibleBet: Boolean = false,
        @Json(name = "match_is_live_or_over") val matchIsLiveOrOver: Boolean = false,
        @Json(name = "final_score") val finalScore: FinalScoreDto? = null,
        @Json(name = "background_images") val background: ZenvazaBackgroundDto? = null
    ) : MissionDisplayDto(AllBetsScreen.ZENVAZA)

    /**
     * context is a PokerBonusDto that exists only on this subclass, so it is reached by a cast.
     * This differs from WelcomeOfferDisplayDto, whose context is a WelcomeOfferContextDto. The
     * fields and keys match PokerWelcomeOfferMissionDisplayDto exactly; only the POKER_BONUS
     * constant separates them. images comes from "images".
     */
    @JsonClass(generateAdapter = true)
    data class PokerBonusMissionDisplayDto(
        @Json(name = "context") val context: PokerBonusDto? = null,
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(AllBetsScreen.POKER_BONUS)

    /**
     * Same shape as RegularDisplayDto, with images from "images_v2", tagged LEADERBOARD_CASINO. It
     * is distinct from LeaderboardDisplayDto, which carries LEADERBOARD_RANKING.
     */
    @JsonClass(generateAdapter = true)
    data class LeaderboardCasinoDisplayDto(
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images_v2") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(AllBetsScreen.LEADERBOARD_CASINO)

    /**
     * Shares PokerBonusMissionDisplayDto's fields and context type and differs only in the
     * POKER_WELCOME_OFFER constant. Unlike WelcomeOfferDisplayDto it has no banner field and its
     * context is a PokerBonusDto, so code written for one welcome-offer subclass cannot read the
     * other's extras with the same cast.
     */
    @JsonClass(generateAdapter = true)
    data class PokerWelcomeOfferMissionDisplayDto(
        @Json(name = "context") val context: PokerBonusDto? = null,
        @Json(name = "icons") override val icons: MissionDisplayImagesDto? = null,
        @Json(name = "images") override val images: MissionDisplayImagesDto? = null,
        @Json(name = "conditions") override val conditions: MissionConditionsDto? = null,
        @Json(name = "editorial_conditions") override val editorialConditions: MissionEditorialConditionsDto? = null,
        @Json(name = "card") override val card: MissionDisplayCardDto? = null,
        @Json(name = "betting_slip") override val betSlip: MissionDisplayBetSlipDto? = null,
        @Json(name = "my_bet") override val myBets: MissionDisplayMyBetsDto? = null,
        @Json(name = "banner_deposit") override val bannerDeposit: MissionBannerDepositDto? = null,
        @Json(name = "fullscreen") override val fullscreen: FullscreenDisplayDto? = null
    ) : MissionDisplayDto(AllBetsScreen.POKER_WELCOME_OFFER)
}
