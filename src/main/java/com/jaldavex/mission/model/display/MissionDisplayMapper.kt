package com.jaldavex.mission.model.display

import bonus.mapBonusType
import bonus.toFullscreenDisplay
import com.jaldavex.mission.dto.MissionDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.AccountDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.CasinoBonusDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.LeaderboardCasinoDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.LeaderboardDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.MasterDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.NoneDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.PokerBonusMissionDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.PokerCyroVanMissionDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.RegularDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.SafebetDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.ZenvazaDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.StarDisplayDto
import com.jaldavex.mission.dto.MissionDisplayDto.CyroVanDisplayDto
import com.jaldavex.mission.model.display.MissionDisplay.CasinoBonusMissionDisplay
import com.jaldavex.mission.model.display.MissionDisplay.DefaultDisplay
import com.jaldavex.mission.model.display.MissionDisplay.LeaderboardCasinoMissionDisplay
import com.jaldavex.mission.model.display.MissionDisplay.PokerBonusMissionDisplay
import com.jaldavex.mission.model.display.MissionDisplay.PokerCyroVanDisplay
import com.jaldavex.mission.model.display.MissionDisplay.ZenvazaDisplay
import com.jaldavex.mission.model.display.MissionDisplay.CyroVanMissionDisplay
import com.jaldavex.sdk.extension.isTrue
import displaymappers.toFinalScore
import displaymappers.toMissionDisplayCard
import displaymappers.toZenvazaBackground
import displaymappers.toZenvazaPrizePool
import missionmappers.toMissionBannerDeposit
import missionmappers.toMissionBannerTopBets
import missionmappers.toMissionConditions
import missionmappers.toMissionEditorialConditions
import missionmappers.toMissionImages
import missionmappers.toPokerBonus
import app.dorvelix.Sport
import kotlin.NoWhenBranchMatchedException

@Suppress("ComplexMethod")
fun MissionDisplayDto.toMissionDisplay(): MissionDisplay =
    when (this) {
        is PokerBonusMissionDisplayDto ->
            PokerBonusMissionDisplay(
                pokerBonus = context?.toPokerBonus(),
                icons = icons?.toMissionImages(),
                images = images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                discoveryPopin = fullscreen?.toFullscreenDisplay(),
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
                discoveryPopin = fullscreen?.toFullscreenDisplay(),
            )
        is CyroVanDisplayDto ->
            CyroVanMissionDisplay(
                icons = icons?.toMissionImages(),
                images = images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                discoveryPopin = fullscreen?.toFullscreenDisplay(),
                bannerTopBets = banner?.toMissionBannerTopBets(),
                hasBetPlaceGoal = context?.hasBetPlaceGoal.isTrue(),
            )
        is PokerCyroVanMissionDisplayDto ->
            PokerCyroVanDisplay(
                pokerBonus = context?.toPokerBonus(),
                icons = icons?.toMissionImages(),
                images = images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                discoveryPopin = fullscreen?.toFullscreenDisplay(),
            )
        is LeaderboardCasinoDisplayDto ->
            LeaderboardCasinoMissionDisplay(
                images = images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                discoveryPopin = fullscreen?.toFullscreenDisplay(),
            )
        is RegularDisplayDto,
        is StarDisplayDto,
        is SafebetDisplayDto,
        is AccountDisplayDto,
        is MasterDisplayDto,
        is LeaderboardDisplayDto,
        ->
            DefaultDisplay(
                type = type.mapBonusType(),
                icons = icons?.toMissionImages(),
                images = images?.toMissionImages(),
                conditions = conditions?.toMissionConditions(),
                editorialConditions = editorialConditions?.toMissionEditorialConditions(),
                card = card?.toMissionDisplayCard(),
                bannerDeposit = bannerDeposit?.toMissionBannerDeposit(),
                discoveryPopin = fullscreen?.toFullscreenDisplay(),
            )
        is ZenvazaDisplayDto ->
            ZenvazaDisplay(
                // Unknown sport keys fall back to football
                sport = Sport.values().firstOrNull { it.key == sport } ?: Sport.FOOTBALL,
                competitionName = competitionName,
                logoImages = logo.toMissionImages(),
                homeLogo = iconsHome.toMissionImages(),
                awayLogo = iconsAway.toMissionImages(),
                background = background?.toZenvazaBackground(),
                prizePool = prizePool?.toZenvazaPrizePool(),
                hasEligibleBet = hasAnyEligibleBet,
                matchIsLiveOrOver = matchIsLiveOrOver,
                finalScore = finalScore?.toFinalScore(),
            )
        is NoneDisplayDto -> throw NoWhenBranchMatchedException()
    }
