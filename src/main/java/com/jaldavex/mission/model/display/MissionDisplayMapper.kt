/*
 * Converts a mission display DTO into the matching MissionDisplay model with one when over the
 * DTO's runtime subtype. Each branch builds its model by passing every nested DTO part through its
 * own mapping function. Safe calls keep an absent part null instead of failing. Five
 * bonus-specific DTO kinds map to their own display classes. Six generic kinds share
 * DefaultDisplay, told apart by a mapped bonus type. The Zenvaza kind builds a match-oriented
 * display, and NoneDisplayDto has no model and throws.
 */
package com.jaldavex.mission.model.display

import bonus.BonusTypeMapper
import bonus.toFullscreenDisplay
import com.jaldavex.mission.dto.MissionDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.AccountDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.CasinoBonusDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.LeaderboardCasinoDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.LeaderboardDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.MasterDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.NoneDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.PokerBonusMissionDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.PokerWelcomeOfferMissionDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.RegularDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.SafebetDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.ZenvazaDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.StarDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.WelcomeOfferDisplayDto
import com.jaldavex.mission.model.display.MissionDisplay.CasinoBonusMissionDisplay
import com.jaldavex.mission.model.display.MissionDisplay.DefaultDisplay
import com.jaldavex.mission.model.display.MissionDisplay.LeaderboardCasinoMissionDisplay
import com.jaldavex.mission.model.display.MissionDisplay.PokerBonusMissionDisplay
import com.jaldavex.mission.model.display.MissionDisplay.PokerWelcomeOfferDisplay
import com.jaldavex.mission.model.display.MissionDisplay.ZenvazaDisplay
import com.jaldavex.mission.model.display.MissionDisplay.WelcomeOfferMissionDisplay
import com.jaldavex.sdk.extension.isTrue
import mission.mapping.toFinalScore
import mission.mapping.toMissionDisplayCard
import mission.mapping.toZenvazaBackground
import mission.mapping.toZenvazaPrizePool
import app.mission.mapping.toMissionBannerDeposit
import app.mission.mapping.toMissionBannerTopBets
import app.mission.mapping.toMissionConditions
import app.mission.mapping.toMissionEditorialConditions
import app.mission.mapping.toMissionImages
import app.mission.mapping.toPokerBonus
import app.dorvelix.Sport
import kotlin.NoWhenBranchMatchedException

/**
 * Each branch is keyed by a distinct DTO class, so the branches can be reordered without changing
 * the result. The casino bonus banner goes through the deposit banner mapper, while the welcome
 * offer banner goes through the top-bets mapper. Only the two poker branches map a context, via
 * toPokerBonus. The welcome offer branch instead keeps only hasBetPlaceGoal from its context,
 * turned into a Boolean by isTrue even when the context is null. Zenvaza logo and team icons are
 * mapped without safe calls. A NoneDisplayDto makes the call throw NoWhenBranchMatchedException.
 */
@Suppress("ComplexMethod")
fun MissionDisplayDto.toMissionDisplay(): MissionDisplay =
    when (this) {
        is PokerBonusMissionDisplayDto ->
            PokerBonusMissionDisplay(
                context = context?.toPokerBonus(),
                icons = icons?.toMissionImages(),
                images = images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay(),
            )
        is CasinoBonusDisplayDto ->
            CasinoBonusMissionDisplay(
                icons = icons?.toMissionImages(),
                images = images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                banner = banner?.toMissionBannerDeposit(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay(),
            )
        is WelcomeOfferDisplayDto ->
            WelcomeOfferMissionDisplay(
                icons = icons?.toMissionImages(),
                images = images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay(),
                banner = banner?.toMissionBannerTopBets(),
                hasBetPlaceGoal = context?.hasBetPlaceGoal.isTrue(),
            )
        is PokerWelcomeOfferMissionDisplayDto ->
            PokerWelcomeOfferDisplay(
                context = context?.toPokerBonus(),
                icons = icons?.toMissionImages(),
                images = images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay(),
            )
        is LeaderboardCasinoDisplayDto ->
            LeaderboardCasinoMissionDisplay(
                images = images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay(),
            )
        is RegularDisplayDto,
        is StarDisplayDto,
        is SafebetDisplayDto,
        is AccountDisplayDto,
        is MasterDisplayDto,
        is LeaderboardDisplayDto,
        ->
            DefaultDisplay(
                type = BonusTypeMapper.mapBonusType(type),
                icons = icons?.toMissionImages(),
                images = images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                fullscreen = fullscreen?.toFullscreenDisplay(),
            )
        is ZenvazaDisplayDto ->
            ZenvazaDisplay(
                // Unknown sport keys fall back to football
                sport = Sport.values().firstOrNull { it.key == sport } ?: Sport.FOOTBALL,
                competitionName = competitionName,
                logo = logo.toMissionImages(),
                iconsHome = iconsHome.toMissionImages(),
                iconsAway = iconsAway.toMissionImages(),
                background = background?.toZenvazaBackground(),
                prizePool = prizePool?.toZenvazaPrizePool(),
                hasAnyEligibleBet = hasAnyEligibleBet,
                matchIsLiveOrOver = matchIsLiveOrOver,
                finalScore = finalScore?.toFinalScore(),
            )
        is NoneDisplayDto -> throw NoWhenBranchMatchedException()
    }
