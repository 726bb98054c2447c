package com.jaldavex.offering.access.api

import com.jaldavex.offering.access.api.PellaDexProto.MatchOrBuilder
import com.jaldavex.offering.access.api.PellaDexProto.MatchWidgetOrBuilder

/** Each part of a match or of one of its widgets, or null when the message carries none. */
fun MatchOrBuilder.getPromoIfPresent(): PellaDexProto.MatchCompetitionInfo? =
    if (hasCompetitionInfo()) competitionInfo else null

/** GUESS: the match's scoreboard (the part the header's scoreboard data is built from). */
fun MatchOrBuilder.getMoneyIfPresent(): PellaDexProto.Scoreboard2? = if (hasScoreboard()) scoreboard else null

fun MatchOrBuilder.getTeaserIfPresent(): PellaDexProto.Teaser? = if (hasTeaser()) teaser else null

fun MatchOrBuilder.getInfoIfPresent(): PellaDexProto.Info? = if (hasInfo()) info else null

fun PellaDexProto.TeaserOrBuilder.getTooltipOrNull(): PellaDexProto.Tooltip? = if (hasTooltip()) tooltip else null

fun MatchWidgetOrBuilder.getHeaderIfPresent(): PellaDexProto.ImgWidget? = if (hasHeader()) header else null

fun MatchWidgetOrBuilder.getBodyIfPresent(): PellaDexProto.InHouseWidget? = if (hasBody()) body else null

fun MatchWidgetOrBuilder.getFooterIfPresent(): PellaDexProto.OptaWidgetConfig? = if (hasFooter()) footer else null

fun MatchWidgetOrBuilder.getBannerIfPresent(): PellaDexProto.SportradarWidget? = if (hasBanner()) banner else null
