/*
 * Builds a fixed list of six sample pre-live match cards for the betting tutorial. buildBanners
 * does all the work. For each card it asks the injected mapper for an event banner, builds a
 * horizontal scoreboard with createMatchPreLiveHorizontal, and builds a neutral tag with
 * createTagLabel. It then builds a row of odds buttons with createOddsItem and wraps them with
 * createMarketList. Display strings are read from the Context using resource ids copied from
 * TutorialConstants. The first two cards get their dates from TutorialDateFactory, and the other
 * four use Calendar dates built once when the factory is constructed. Apart from those fields, no
 * state is kept between calls.
 */
package com.jaldavex.feature.bettutorial.ui

import android.content.Context
import com.jaldavex.core.event.ui.banner.EventBannerType
import com.jaldavex.core.event.ui.banner.EventBannerViewStateMapper
import com.jaldavex.core.offer.ui.markets.main.MainMarketSelectionsViewState
import com.jaldavex.sdk.extension.capitalizeFirst
import com.jaldavex.sdk.helpers.DateFormatUtils
import com.jaldavex.sdk.helpers.OddsFormatter
import com.jaldavex.tactics.odds.BettingOddsViewState
import com.jaldavex.tactics.odds.OddsAlignment
import com.jaldavex.tactics.odds.OddsContent
import com.jaldavex.tactics.odds.OddsDisplay
import com.jaldavex.tactics.odds.OddsSpecs
import com.jaldavex.tactics.odds.OddsState
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagStyle
import com.jaldavex.tactics.tags.TagViewState
import app.ui.format.RelativeDateFormatter
import app.factory.DamImageUrls
import app.offer.match.BannerViewState
import app.offer.match.MatchViewState
import scoreboard.viewstate.LogoViewState
import scoreboard.viewstate.ScoreboardContestantViewState
import scoreboard.viewstate.ScoreboardDateViewState
import scoreboard.viewstate.ScoreboardViewState
import scoreboard.viewstate.TimerViewState
import period.type.ContestantLayout
import period.type.ContestantType
import period.type.IconLayout
import period.type.ScoreboardStyle2
import app.odds.OddsSelection
import app.parse.SportType
import state.LegacyVisibilityState
import state.VisibilityState
import java.util.Calendar
import java.util.Date

/**
 * Each dependency covers one concern. The mapper builds banner headers, DateFormatUtils formats
 * the kickoff hour, and RelativeDateFormatter formats the date text. TutorialDateFactory supplies
 * the dates of the first two cards, and DamImageUrls supplies the logo URLs.
 */
class TutorialBannerFactory(
    private val eventBannerViewStateConverter: EventBannerViewStateMapper,
    private val dateFormatter: DateFormatUtils,
    private val eventDateFormatter: RelativeDateFormatter,
    private val getDateFromTodayUseCase: TutorialDateFactory,
    private val iconPathBuilder: DamImageUrls) {

  /**
   * Every one of these ids is passed to Context.getString in buildBanners, so each must name a
   * string resource. The numbering is offset from the card variables: match2 labels feed
   * match3ViewState, match3 labels feed match4ViewState, and so on up to match6 labels for
   * match7ViewState.
   */
  private val footballTitleRes = TutorialConstants.footballTitleRes
  private val tennisTitleRes = TutorialConstants.tennisTitleRes
  private val basketballTitleRes = TutorialConstants.basketballTitleRes
  private val spanishTitleRes = TutorialConstants.spanishTitleRes
  private val frenchTitleRes = TutorialConstants.frenchTitleRes
  private val drawLabelRes = TutorialConstants.drawLabelRes
  private val homeLabelRes = TutorialConstants.homeLabelRes
  private val awayLabelRes = TutorialConstants.awayLabelRes
  private val match2HomeLabelRes = TutorialConstants.match2HomeLabelRes
  private val match2AwayLabelRes = TutorialConstants.match2AwayLabelRes
  private val match3HomeLabelRes = TutorialConstants.match3HomeLabelRes
  private val match3AwayLabelRes = TutorialConstants.match3AwayLabelRes
  private val match4HomeLabelRes = TutorialConstants.match4HomeLabelRes
  private val match4AwayLabelRes = TutorialConstants.match4AwayLabelRes
  private val match5HomeLabelRes = TutorialConstants.match5HomeLabelRes
  private val match5AwayLabelRes = TutorialConstants.match5AwayLabelRes
  private val match6HomeLabelRes = TutorialConstants.match6HomeLabelRes
  private val match6AwayLabelRes = TutorialConstants.match6AwayLabelRes

  /**
   * These are evaluated once, when the factory is constructed, in the device's default time zone.
   * They are used for the tennis, basketball, Spanish and French cards in that order. Calendar
   * months are zero-based, so the Calendar constants are passed rather than 1 to 12.
   */
  private val kickoffDate1 = createDate(2019, Calendar.JANUARY, 27, 8, 45, 0)
  private val kickoffDate2 = createDate(2018, Calendar.NOVEMBER, 16, 2, 0, 0)
  private val kickoffDate3 = createDate(2019, Calendar.MARCH, 2, 19, 45, 0)
  private val kickoffDate4 = createDate(2019, Calendar.MARCH, 17, 21, 0, 0)

  /**
   * Names are lowercased and then passed through capitalizeFirst, so the casing of the resource
   * string is not kept as-is. Home and away sides share the Horizontal layout and the Light style.
   */
  private fun createMatchPreLiveHorizontal(
      homeTeamLabelRes: String, awayTeamLabelRes: String, date: Date, showLogos: Boolean): ScoreboardViewState {
    val contestantLayout = ContestantLayout.Horizontal
    val homeMeetingsStyle = ScoreboardStyle2.Light
    val homeScoreboardContestantViewState = ScoreboardContestantViewState.PreLive(
        name = homeTeamLabelRes.lowercase().capitalizeFirst(),
        type = ContestantType.Home,
        style = contestantLayout,
        logoViewState =
        if (showLogos) {
          // The logo contestant ids are fixed: 121 for home and 104 for away, whatever the team
          // names are. In buildBanners only the second card passes showLogos = true, so it is the
          // only card that requests these URLs.
          LogoViewState.LogoAvailable(
              url = iconPathBuilder.contestantImageUrl(contestantId = 121L),
              size = R.dimen.scoreboard_logo_horizontal)
        } else LogoViewState.LogoNone,
        scoreboardStyle = homeMeetingsStyle)

    val awayMeetingsStyle = ScoreboardStyle2.Light
    val awayScoreboardContestantViewState = ScoreboardContestantViewState.PreLive(
        name = awayTeamLabelRes.lowercase().capitalizeFirst(),
        type = ContestantType.Away,
        style = contestantLayout,
        logoViewState =
        if (showLogos) {
          LogoViewState.LogoAvailable(
              url = iconPathBuilder.contestantImageUrl(contestantId = 104L),
              size = R.dimen.scoreboard_logo_horizontal)
        } else LogoViewState.LogoNone,
        scoreboardStyle = awayMeetingsStyle)

    // The hour uses the pattern HH':'mm, with a quoted literal colon and a 24-hour clock, so 20:45
    // stays "20:45". The relative date text is always visible, and the first-leg slot is always
    // hidden with empty text. The date row reuses the home style.
    return ScoreboardViewState.PreLive.Horizontal(
        homeContestantViewState = homeScoreboardContestantViewState,
        awayContestantViewState = awayScoreboardContestantViewState,
        dateViewState = ScoreboardDateViewState(
            hour = dateFormatter.formatWithPattern(date, "HH':'mm"),
            date = LegacyVisibilityState(true, eventDateFormatter.formatRelativeDate(date)),
            firstLeg = LegacyVisibilityState(false, ""),
            scoreboardStyle = homeMeetingsStyle))
  }

  /**
   * Calendar.getInstance starts from the current moment. set overwrites year through second but
   * leaves milliseconds untouched, so the result keeps the sub-second part of the time at which it
   * was called.
   */
  private fun createDate(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.set(year, month, day, hour, minute, second)
    return calendar.time
  }

  /**
   * isSelected maps to SELECTED or DEFAULT, and the odd is turned into text by
   * OddsFormatter.formatAmount. The trend bar is visible only when trend > 0: 0 hides it, while 70
   * shows it with 70 as its data. Items are never marked suspended. buildBanners passes selection
   * ids 1 to 16, each used once.
   */
  private fun createOddsItem(selectionId: Long, name: String, odd: Double, alignment: OddsAlignment, trend: Int, isSelected: Boolean): OddsSelection.Main {
    return OddsSelection.Main(
        selectionId = selectionId,
        oddsViewState = BettingOddsViewState(
            specs = OddsSpecs(
                state = if (isSelected) OddsState.SELECTED else OddsState.DEFAULT,
                shape = OddsDisplay.Main(
                    content = OddsContent.Text(OddsFormatter.formatAmount(odd)),
                    label = name,
                    position = alignment))),
        trendProgress = LegacyVisibilityState(
            visible = trend > 0,
            data = trend),
        isSuspended = false)
  }

  /**
   * The tag is always visible with NEUTRAL style. Its text is used literally rather than looked up
   * as a resource, so callers pass the final wording.
   */
  private fun createTagLabel(label: String): LegacyVisibilityState<TagViewState> {
    return LegacyVisibilityState(visible = true, data = TagViewState(
        text = label,
        specs = TagSpecs(
            type = TagStyle.NEUTRAL
        )
    ))
  }

  /**
   * Keeps the order of the given selections, which buildBanners supplies as home, draw, away,
   * matching their LEFT, CENTER and RIGHT alignments.
   */
  private fun createMarketList(selections: List<OddsSelection.Main>): MainMarketSelectionsViewState {
    return MainMarketSelectionsViewState(value = selections)
  }

  /**
   * Returns the cards with eventId 1 to 6 in that order. invertHomeDrawAwaySelection affects only
   * selection 4, the home pick of the second card: when true it renders SELECTED. Every other
   * selection stays DEFAULT. Football cards have three selections including a draw, while the
   * tennis and basketball cards have only home and away.
   */
  fun buildBanners(context: Context, invertHomeDrawAwaySelection: Boolean): List<MatchViewState.MatchViewStateWithoutActions.BasicMatchViewStateWithoutActions> {

    // All banners use competitionId 1 and an empty logo URL with useCompetitionLogo false, so only
    // the title, sport id and country code differ between cards.
    val eventFootball2 = eventBannerViewStateConverter.create(
        style = EventBannerType.PreLive,
        event = context.getString(footballTitleRes),
        sportId = SportType.FOOTBALL.id,
        competitionId = 1,
        competitionLogoUrl = "",
        countryCode = "zz",
        useCompetitionLogo = false)

    // The first card has no logos and no trend bars. Its date comes from
    // getDateFromTodayUseCase.createDate(0, 17, 0).
    val match2ViewState = MatchViewState.MatchViewStateWithoutActions.BasicMatchViewStateWithoutActions(
        eventId = 1,
        bannerViewState = BannerViewState(
            eventBanner = eventFootball2,
            timer = TimerViewState.NoTimer,
            tags = createTagLabel("197 paris"),
            thumbnail = VisibilityState.Gone),
        scoreboardViewState = createMatchPreLiveHorizontal(context.getString(homeLabelRes), context.getString(awayLabelRes), getDateFromTodayUseCase.createDate(0, 17, 0), false),
        mainMarketsViewState = createMarketList(listOf(
            createOddsItem(1, context.getString(homeLabelRes), 1.75, OddsAlignment.LEFT, 0, false),
            createOddsItem(2, context.getString(drawLabelRes), 3.8, OddsAlignment.CENTER, 0, false),
            createOddsItem(3, context.getString(awayLabelRes), 4.8, OddsAlignment.RIGHT, 0, false)
        ))
    )

    val eventFootball3 = eventBannerViewStateConverter.create(
        style = EventBannerType.PreLive,
        event = context.getString(footballTitleRes),
        sportId = SportType.FOOTBALL.id,
        competitionId = 1,
        competitionLogoUrl = "",
        countryCode = "zz",
        useCompetitionLogo = false)

    // This is the only card with logos and non-zero trends. The trends are 70, 5 and 25, which
    // together make 100. It is also the only card whose selection state depends on the caller's
    // flag.
    val match3ViewState = MatchViewState.MatchViewStateWithoutActions.BasicMatchViewStateWithoutActions(
        eventId = 2,
        bannerViewState = BannerViewState(
            eventBanner = eventFootball3,
            timer = TimerViewState.NoTimer,
            tags = createTagLabel("201 paris"),
            thumbnail = VisibilityState.Gone),
        scoreboardViewState = createMatchPreLiveHorizontal(context.getString(match2HomeLabelRes), context.getString(match2AwayLabelRes), getDateFromTodayUseCase.createDate(1, 20, 45), true),
        mainMarketsViewState = createMarketList(listOf(
            createOddsItem(4, context.getString(match2HomeLabelRes), 2.0, OddsAlignment.LEFT, 70, invertHomeDrawAwaySelection),
            createOddsItem(5, context.getString(drawLabelRes), 4.0, OddsAlignment.CENTER, 5, false),
            createOddsItem(6, context.getString(match2AwayLabelRes), 5.2, OddsAlignment.RIGHT, 25, false)
        ))
    )

    val eventTennis = eventBannerViewStateConverter.create(
        style = EventBannerType.PreLive,
        event = context.getString(tennisTitleRes),
        sportId = SportType.TENNIS.id,
        competitionId = 1,
        competitionLogoUrl = "",
        countryCode = "au",
        useCompetitionLogo = false)

    // Two-way tennis market: selections 7 and 8 use LEFT and RIGHT with no CENTER draw. The date
    // is the fixed kickoffDate1.
    val match4ViewState = MatchViewState.MatchViewStateWithoutActions.BasicMatchViewStateWithoutActions(
        eventId = 3,
        bannerViewState = BannerViewState(
            eventBanner = eventTennis,
            timer = TimerViewState.NoTimer,
            tags = createTagLabel("45 paris"),
            thumbnail = VisibilityState.Gone),
        scoreboardViewState = createMatchPreLiveHorizontal(context.getString(match3HomeLabelRes), context.getString(match3AwayLabelRes), kickoffDate1, false),
        mainMarketsViewState = createMarketList(listOf(
            createOddsItem(7, context.getString(match3HomeLabelRes), 1.75, OddsAlignment.LEFT, 0, false),
            createOddsItem(8, context.getString(match3AwayLabelRes), 2.2, OddsAlignment.RIGHT, 0, false)
        ))
    )
    // Basketball banner, reusing the same competition id as the football and tennis banners and
    // differing only by sport id, title and country code.
    val eventBasket = eventBannerViewStateConverter.create(
        style = EventBannerType.PreLive,
        event = context.getString(basketballTitleRes),
        sportId = SportType.BASKETBALL.id,
        competitionId = 1,
        competitionLogoUrl = "",
        countryCode = "us",
        useCompetitionLogo = false)

    // Two-way basketball market, like the tennis card, dated with kickoffDate2.
    val match5ViewState = MatchViewState.MatchViewStateWithoutActions.BasicMatchViewStateWithoutActions(
        eventId = 4,
        bannerViewState = BannerViewState(
            eventBanner = eventBasket,
            timer = TimerViewState.NoTimer,
            tags = createTagLabel("48 paris"),
            thumbnail = VisibilityState.Gone),
        scoreboardViewState = createMatchPreLiveHorizontal(context.getString(match4HomeLabelRes), context.getString(match4AwayLabelRes), kickoffDate2, false),
        mainMarketsViewState = createMarketList(listOf(
            createOddsItem(9, context.getString(match4HomeLabelRes), 1.6, OddsAlignment.LEFT, 0, false),
            createOddsItem(10, context.getString(match4AwayLabelRes), 2.41, OddsAlignment.RIGHT, 0, false)
        ))
    )

    // Football banner titled from spanishTitleRes with country code "es".
    val eventFootball4 = eventBannerViewStateConverter.create(
        style = EventBannerType.PreLive,
        event = context.getString(spanishTitleRes),
        sportId = SportType.FOOTBALL.id,
        competitionId = 1,
        competitionLogoUrl = "",
        countryCode = "es",
        useCompetitionLogo = false)

    // Three-way market with selections 11 to 13, dated with kickoffDate3.
    val match6ViewState = MatchViewState.MatchViewStateWithoutActions.BasicMatchViewStateWithoutActions(
        eventId = 5,
        bannerViewState = BannerViewState(
            eventBanner = eventFootball4,
            timer = TimerViewState.NoTimer,
            tags = createTagLabel("180 paris"),
            thumbnail = VisibilityState.Gone),
        scoreboardViewState = createMatchPreLiveHorizontal(context.getString(match5HomeLabelRes), context.getString(match5AwayLabelRes), kickoffDate3, false),
        mainMarketsViewState = createMarketList(listOf(
            createOddsItem(11, context.getString(match5HomeLabelRes), 2.7, OddsAlignment.LEFT, 0, false),
            createOddsItem(12, context.getString(drawLabelRes), 3.75, OddsAlignment.CENTER, 0, false),
            createOddsItem(13, context.getString(match5AwayLabelRes), 2.35, OddsAlignment.RIGHT, 0, false)
        ))
    )


    // Football banner titled from frenchTitleRes with country code "fr".
    val eventFootball5 = eventBannerViewStateConverter.create(
        style = EventBannerType.PreLive,
        event = context.getString(frenchTitleRes),
        sportId = SportType.FOOTBALL.id,
        competitionId = 1,
        competitionLogoUrl = "",
        countryCode = "fr",
        useCompetitionLogo = false)

    // Last card, dated with kickoffDate4. It has the widest spread of odds, from 1.25 up to 10.0.
    val match7ViewState = MatchViewState.MatchViewStateWithoutActions.BasicMatchViewStateWithoutActions(
        eventId = 6,
        bannerViewState = BannerViewState(
            eventBanner = eventFootball5,
            timer = TimerViewState.NoTimer,
            tags = createTagLabel("187 paris"),
            thumbnail = VisibilityState.Gone),
        scoreboardViewState = createMatchPreLiveHorizontal(context.getString(match6HomeLabelRes), context.getString(match6AwayLabelRes), kickoffDate4, false),
        mainMarketsViewState = createMarketList(listOf(
            createOddsItem(14, context.getString(match6HomeLabelRes), 1.25, OddsAlignment.LEFT, 0, false),
            createOddsItem(15, context.getString(drawLabelRes), 6.70, OddsAlignment.CENTER, 0, false),
            createOddsItem(16, context.getString(match6AwayLabelRes), 10.0, OddsAlignment.RIGHT, 0, false)
        ))
    )

    // The list order matches eventId 1 to 6 and the order in which the cards were built.
    return listOf(
        match2ViewState,
        match3ViewState,
        match4ViewState,
        match5ViewState,
        match6ViewState,
        match7ViewState
    )
  }

  companion object
}
