/*
 * Turns a domain Mission into the view states used by mission cards, leaderboard rules, reward,
 * rules and terms screens. For cards, toUiModel reads the mission's display once, precomputes
 * images, icons and annotated texts, then branches on the display's bonus type. Leaderboard
 * ranking missions go through buildMissionCard, which picks a large card or an expired or finished
 * small card from the mission status. Zenvaza missions go to toZenvazaCard, which needs a
 * ZenvazaDisplay and picks a large or small card by status. The rules, reward and terms methods
 * hand their input to injected converters, and the class keeps no mutable state of its own.
 */
package inject.factories

import android.content.Context
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.core.challenge.domain.model.LeaderboardReward
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRange
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesConverter
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesInformation
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesInformationReward
import com.jaldavex.core.challenge.ui.rules.leaderboard.LeaderboardRulesViewState
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplaySize
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplaySpecs
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplayViewState
import com.jaldavex.mission.MissionAnimationResources
import com.jaldavex.mission.MissionDrawableRes
import com.jaldavex.mission.MissionStrings
import com.jaldavex.mission.model.Mission
import com.jaldavex.mission.model.claimable.Claimable
import com.jaldavex.mission.model.display.MissionDisplay
import com.jaldavex.mission.ui.ExpiredSmallCardViewState
import com.jaldavex.mission.ui.FinishedSmallCardViewState
import com.jaldavex.mission.ui.LargeCardViewState
import com.jaldavex.mission.ui.LeaderboardLargeCardViewState
import com.jaldavex.mission.ui.MissionCardStateMapper
import com.jaldavex.mission.ui.ZenvazaChallengeLargeCardViewState
import com.jaldavex.mission.ui.ZenvazaChallengeSmallCardViewState
import com.jaldavex.mission.ui.reward.RewardViewState
import com.jaldavex.mission.ui.reward.RewardViewStateMapper
import com.jaldavex.mission.ui.rules.MissionRulesViewState
import com.jaldavex.mission.ui.tnc.MissionTncViewState
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionPanelType
import com.jaldavex.sdk.extension.replaceNbspEntity
import app.leaderboard.mission.MissionLeaderboardMapper
import app.mission.mapping.MissionPrizeType
import app.mission.mapping.MissionStatus
import app.mission.mapping.MissionTnc
import app.ui.theme.DrawableIds
import app.ui.theme.StringIds
import bonus.BonusType
import config.ResourceIds
import mission.card.LargeCardReadyToClaimViewState
import mission.card.LargeCardTopContentViewState
import mission.card.ZenvazaChallengeHeaderCompetitionViewState
import talsaria.RewardStateMapper
import zenvaza.specs.ZenvazaSmallCardSpecs
import zenvaza.specs.ZenvazaSmallCardType
import app.dorvelix.Sport
import state.ImageSource
import state.LegacyVisibilityState
import kotlin.time.Duration.Companion.milliseconds

/**
 * Holds only the Android context and the injected converters. The context is used only to read one
 * string for the large Zenvaza event display.
 */
class MissionUiMapper(
    private val appContext: Context,
    private val tncConverter: TncMapper,
    private val missionRulesConverter: MissionRulesMapper,
    private val leaderboardRulesConverter: LeaderboardRulesConverter,
    private val zenvazaChallengeAmountConverter: AmountStateFactory,
    private val missionRewardConverter: RewardViewStateMapper,
    private val leaderboardCardConverter: MissionCardStateMapper,
    private val largeCardRankingMapper: MissionLeaderboardMapper,
    private val finishedCardConverter: RewardStateMapper,
) {

    /**
     * Each URL wins whenever it is non-null, even if empty; only a null URL falls back to a
     * drawable chosen by sport. For example, a background URL "x" with a null lights URL on RUGBY
     * gives (Url("x"), Resource(rugbyLights)). Neither when has an else branch, so adding a Sport
     * value stops this from compiling until both tables get a branch.
     */
    private fun resolveLabels(backgroundUrl: String?, lightsUrl: String?, sport: Sport): Pair<ImageSource, ImageSource> {
        val background = backgroundUrl?.let { ImageSource.Url(it) } ?: ImageSource.Resource(
            when (sport) {
                Sport.FOOTBALL -> DrawableIds.footballBase
                Sport.RUGBY -> DrawableIds.rugbyBase
            },
        )
        val lights = lightsUrl?.let { ImageSource.Url(it) } ?: ImageSource.Resource(
            when (sport) {
                Sport.FOOTBALL -> DrawableIds.footballLights
                Sport.RUGBY -> DrawableIds.rugbyLights
            },
        )
        return Pair(background, lights)
    }

    /**
     * The football logo comes from MissionDrawableRes while the rugby logo comes from ResourceIds.
     * The name and its visibility flag are passed through unchanged, so the caller decides when
     * the name shows.
     */
    private fun buildSportBadge(
        sport: Sport,
        isCompetitionNameVisible: Boolean,
        competitionName: String,
    ): ZenvazaChallengeHeaderCompetitionViewState {
        val competitionLogo = when (sport) {
            Sport.FOOTBALL -> MissionDrawableRes.footballCompetitionLogo
            Sport.RUGBY -> ResourceIds.rugbyCompetitionLogo
        }
        return ZenvazaChallengeHeaderCompetitionViewState(isCompetitionNameVisible, competitionName, competitionLogo)
    }

    /**
     * Only FREEBET gets the freebet-specific string for each sport. Every other prize type falls
     * to the generic super reward label, including the REAL_MONEY default that toZenvazaCard uses
     * when no type is known.
     */
    private fun getPrizeLabelRes(sport: Sport, type: MissionPrizeType): Int {
        return when (sport) {
            Sport.FOOTBALL -> when (type) {
                MissionPrizeType.FREEBET -> MissionStrings.footballFreebetSuperReward
                else -> MissionStrings.footballSuperReward
            }

            Sport.RUGBY -> when (type) {
                MissionPrizeType.FREEBET -> MissionStrings.rugbyFreebetSuperReward
                else -> MissionStrings.rugbySuperReward
            }
        }
    }

    /**
     * A null text becomes an empty string, and non-breaking space entities are replaced before the
     * blank check. Inline freebet content is attached only to non-blank text, so null or "   "
     * yields no embedded images.
     */
    private fun toAnnotatedText(text: String?): AnnotatedStringState {
        val safeText = text.orEmpty().replaceNbspEntity()
        val placeholders = if (safeText.isNotBlank()) freebetInlineContent() else emptyList()
        return AnnotatedStringState(
            text = safeText,
            embeddedImages = placeholders,
        )
    }

    /**
     * Returns null when the mission has no display or its bonus type is neither
     * LEADERBOARD_RANKING nor ZENVAZA. The flags, remaining time and minimum conditions are used
     * only by the leaderboard path.
     */
    fun toUiModel(
        mission: Mission,
        shouldAnimateToStarted: Boolean,
        shouldAnimateToReadyToClaim: Boolean,
        optinTextAnimation: Int,
        remainingTime: Long,
        minOdds: String,
        minStake: String,
        minSelectionCount: Int?,
    ): LargeCardViewState? {
        val leaderboardDisplay = mission.display
        val cardTitle = leaderboardDisplay?.card?.ctaTitle
        // The card may be null here; the ranking converter receives it as is.
        val rewardItems = leaderboardCardConverter.toRankingState(leaderboardDisplay?.card)

        // Finished and expired missions show the small image because they are rendered as small
        // cards by buildMissionCard; every other status uses the large image.
        val image = if (mission.status == MissionStatus.FINISHED || mission.status == MissionStatus.EXPIRED) {
            leaderboardDisplay?.images?.small
        } else {
            leaderboardDisplay?.images?.large
        }
        // Icon size follows status separately from the image: FINISHED takes medium, EXPIRED takes
        // small and every other status takes large.
        val iconImage = when (mission.status) {
            MissionStatus.FINISHED -> leaderboardDisplay?.icons?.medium
            MissionStatus.EXPIRED -> leaderboardDisplay?.icons?.small
            else -> leaderboardDisplay?.icons?.large
        }

        val title = toAnnotatedText(leaderboardDisplay?.card?.title)
        val subtitle = toAnnotatedText(leaderboardDisplay?.card?.body)
        // When the display has no previous title, the started title reuses the current title, so
        // the started content never gets a null title.
        val previousTitle = leaderboardDisplay?.card?.previousTitle?.let { toAnnotatedText(it) } ?: title
        val claimablePrizes = mission.claimables

        // A null display or any bonus type other than the two handled yields no card. The ZENVAZA
        // branch ignores everything computed above and rereads the display itself.
        return when (leaderboardDisplay?.type) {
            BonusType.LEADERBOARD_RANKING -> buildMissionCard(
                mission = mission,
                shouldAnimateToStarted = shouldAnimateToStarted,
                shouldAnimateToReadyToClaim = shouldAnimateToReadyToClaim,
                cardTitle = cardTitle,
                description = rewardItems,
                image = image,
                iconImage = iconImage,
                annotatedTitle = title,
                annotatedSubtitle = subtitle,
                annotatedStartedTitle = previousTitle,
                claimables = claimablePrizes,
                optinTextAnimation = optinTextAnimation,
                remainingTime = remainingTime,
                minOdds = minOdds,
                minStake = minStake,
                minSelectionCount = minSelectionCount,
            )
            BonusType.ZENVAZA -> {
                toZenvazaCard(mission)
            }
            else -> null
        }
    }

    /**
     * Public entry for the leaderboard card. OPTED_OUT, STARTED, READY_TO_CLAIM and PROCESSING
     * build one large card whose three content layers are toggled by visibility and alpha. EXPIRED
     * and FINISHED build small cards, and any other status returns null.
     */
    fun buildMissionCard(
        mission: Mission,
        shouldAnimateToStarted: Boolean,
        shouldAnimateToReadyToClaim: Boolean,
        cardTitle: String?,
        description: LegacyVisibilityState<AnnotatedStringState>,
        image: String?,
        iconImage: String?,
        annotatedTitle: AnnotatedStringState,
        annotatedSubtitle: AnnotatedStringState,
        annotatedStartedTitle: AnnotatedStringState,
        claimables: List<Claimable>,
        optinTextAnimation: Int,
        remainingTime: Long,
        minOdds: String,
        minStake: String,
        minSelectionCount: Int?,
    ): LargeCardViewState? {
        return when (mission.status) {
            MissionStatus.OPTED_OUT,
            MissionStatus.STARTED,
            MissionStatus.READY_TO_CLAIM,
            MissionStatus.PROCESSING,
            -> {
                // PROCESSING counts as started for content visibility but gets its own bottom
                // panel type further down.
                val isStarted = mission.status == MissionStatus.STARTED || mission.status == MissionStatus.PROCESSING
                // Visibility and alpha flags work in pairs. With OPTED_OUT and
                // shouldAnimateToStarted true, opted-out content is visible at alpha 1 and started
                // content is visible at alpha 0. Ready-to-claim content is hidden. With
                // READY_TO_CLAIM and no animation flags, only ready-to-claim content is visible,
                // at alpha 1. With STARTED and shouldAnimateToReadyToClaim true, started content
                // shows at alpha 1 and ready-to-claim content is visible at alpha 0.
                val isOptedOutVisible = shouldAnimateToStarted || mission.status == MissionStatus.OPTED_OUT
                val isOptedOutContentVisibleAlpha = if (shouldAnimateToStarted || mission.status == MissionStatus.OPTED_OUT) 1f else 0f
                val isStartedContentVisible = shouldAnimateToStarted || shouldAnimateToReadyToClaim || isStarted
                val isStartedContentVisibleAlpha = if (shouldAnimateToReadyToClaim || (!shouldAnimateToStarted && isStarted)) 1f else 0f
                val isReadyToClaimContentVisible = shouldAnimateToReadyToClaim || mission.status == MissionStatus.READY_TO_CLAIM
                // Ready-to-claim alpha is 1 only when the status is READY_TO_CLAIM and no
                // ready-to-claim animation is requested; otherwise it is 0.
                val isReadyToClaimContentVisibleAlpha =
                    if (shouldAnimateToReadyToClaim || (mission.status != MissionStatus.READY_TO_CLAIM)) 0f else 1f

                // A null or empty card title hides the CTA, but an annotated text is still built
                // from it, empty in that case. The same state object serves both the
                // ready-to-claim block and the card content.
                val isCtaTitleVisible = cardTitle.isNullOrEmpty().not()
                val cta = LegacyVisibilityState(isCtaTitleVisible, toAnnotatedText(cardTitle))

                // True when at least one prize range holds a Gift reward. A missing display,
                // editorial conditions or prize list, or an empty list, gives false.
                val isGiftVisible = mission.display?.editorialConditions?.prizes?.any { prize ->
                    prize.rewards.any {
                        it is LeaderboardReward.Gift
                    }
                } ?: false

                // Only PROCESSING gets the processing panel; OPTED_OUT, STARTED and READY_TO_CLAIM
                // all get the ranking panel.
                val progressionBarType = if (mission.status == MissionStatus.PROCESSING) MissionPanelType.PROCESSING else MissionPanelType.RANKING

                // The timer and the minimum-condition block are both hidden once the mission is
                // READY_TO_CLAIM. The extra reward label is always visible, and only its text
                // depends on isGiftVisible. The freebet reward label falls back to an empty string
                // when the display has no prize.
                LeaderboardLargeCardViewState(
                    id = mission.identifier,
                    concreteMissionIdentifier = mission.concreteMissionIdentifier,
                    status = mission.status,
                    shouldAnimateToStarted = shouldAnimateToStarted,
                    shouldAnimateToReadyToClaim = shouldAnimateToReadyToClaim,
                    isOptedOutContentVisible = isOptedOutVisible,
                    optedOutContentAlpha = isOptedOutContentVisibleAlpha,
                    optinTextAnimation = optinTextAnimation,
                    isStartedContentVisible = isStartedContentVisible,
                    startedContentAlpha = isStartedContentVisibleAlpha,
                    startedBottomType = progressionBarType,
                    isReadyToClaimContentVisible = isReadyToClaimContentVisible,
                    readyToClaimContentAlpha = isReadyToClaimContentVisibleAlpha,
                    backgroundImageUrl = image,
                    largeCardTopContentViewState = LargeCardTopContentViewState(
                        isTimerVisible = mission.status != MissionStatus.READY_TO_CLAIM,
                        timerValue = remainingTime.milliseconds,
                        imageUrl = iconImage,
                        iconRes = MissionAnimationResources.missionIcon,
                        title = annotatedTitle,
                    ),
                    largeCardReadyToClaimViewState = LargeCardReadyToClaimViewState(
                        id = mission.identifier,
                        description = description,
                        subDescription = leaderboardCardConverter.toClaimableState(claimables),
                        ctaLabel = cta,
                        readyToClaimAnimationResource = MissionAnimationResources.readyToClaimAnimation,
                    ),
                    missionCardContentViewState = MissionCardContentViewState(
                        label = LegacyVisibilityState(annotatedSubtitle.text.isNotBlank(), annotatedSubtitle),
                        rewardViewState = RewardViewState.Freebet(mission.display?.card?.prize?.label.orEmpty()),
                        extraRewardLabel = LegacyVisibilityState(
                            true,
                            if (isGiftVisible) MissionStrings.extraRewardWithGift else MissionStrings.extraReward,
                        ),
                        cta = cta,
                        isConditionsVisible = mission.status != MissionStatus.READY_TO_CLAIM,
                        minStake = minStake,
                        minOdds = minOdds,
                        minSelectionsCount = minSelectionCount,
                        rankingViewState = largeCardRankingMapper.toLeaderboardState(mission),
                    ),
                    startedTitle = annotatedStartedTitle,
                )
            }

            // The expired card uses the annotated subtitle as its description, while the finished
            // card below uses the ranking description and maps claimables into a reward.
            MissionStatus.EXPIRED -> ExpiredSmallCardViewState(
                id = mission.identifier,
                concreteMissionIdentifier = mission.concreteMissionIdentifier,
                status = mission.status,
                backgroundImageUrl = image,
                title = annotatedTitle,
                description = annotatedSubtitle,
                iconAnimationResourceIdentifier = MissionAnimationResources.missionIcon,
            )

            MissionStatus.FINISHED -> FinishedSmallCardViewState(
                id = mission.identifier,
                concreteMissionIdentifier = mission.concreteMissionIdentifier,
                status = mission.status,
                backgroundImageUrl = image,
                title = annotatedTitle,
                description = description,
                reward = finishedCardConverter.mapLeaderboard(claimables),
                iconAnimationResourceIdentifier = MissionAnimationResources.missionIcon,
            )

            else -> null
        }
    }

    /**
     * Missing start or end dates become 0, and rule lines are joined with newlines; null rules
     * stay null rather than becoming empty. Each prize range with no range gets from 0 to 0, and a
     * null prize list becomes an empty list. maximumReward is filled from the editorial access
     * field. The assembled information is then handed whole to the leaderboard rules converter.
     */
    fun toLeaderboardRules(mission: Mission): LeaderboardRulesViewState {
        val information = LeaderboardRulesInformation(
            startDateTime = mission.startDate ?: 0,
            endDateTime = mission.endDate ?: 0,
            rules = mission.display?.editorialConditions?.rules?.joinToString("\n"),
            event = mission.display?.editorialConditions?.eligibleBets,
            betType = mission.display?.editorialConditions?.betType,
            maximumReward = mission.display?.editorialConditions?.access,
            minimumOdds = mission.display?.conditions?.minOdds,
            minimumStake = mission.display?.conditions?.minStake,
            minimumSelection = mission.display?.conditions?.minSelectionsCount,
            rewardsWithRank = mission.display?.editorialConditions?.prizes?.map {
                LeaderboardRulesInformationReward(
                    range = LeaderboardRange(from = it.range?.from ?: 0, to = it.range?.to ?: 0),
                    rewards = it.rewards,
                )
            }.orEmpty(),
        )
        return leaderboardRulesConverter.toViewState(information)
    }

    /**
     * Builds the reward state only from the mission's claimables; the rest of the mission is not
     * read.
     */
    fun toRewardModel(mission: Mission): RewardViewState {
        return missionRewardConverter.toViewState(mission.claimables)
    }

    /**
     * Hands the whole mission to the rules converter, which builds the rules view state.
     */
    fun toRulesModel(mission: Mission): MissionRulesViewState {
        return missionRulesConverter.toRules(mission)
    }

    fun toZenvazaCard(mission: Mission): LargeCardViewState? {
        // Only a ZenvazaDisplay can build this card. Any other display type, including a ZENVAZA bonus
        // type carried by another display class, returns null.
        val zenvazaDisplay = mission.display as? MissionDisplay.ZenvazaDisplay ?: return null
        // OPTED_OUT, STARTED and PROCESSING build the large card; EXPIRED, FINISHED and LOST build
        // the small card. Any other status, READY_TO_CLAIM included, returns null.
        return when (mission.status) {
            MissionStatus.OPTED_OUT,
            MissionStatus.STARTED,
            MissionStatus.PROCESSING,
            -> {
                // The large card uses the medium background variants, and missing ones fall back
                // to the sport drawables.
                val backgroundImage = zenvazaDisplay.background?.base?.medium
                val lightsImage = zenvazaDisplay.background?.lights?.medium
                val (background, lights) = resolveLabels(backgroundImage, lightsImage, zenvazaDisplay.sport)

                val competitionName = zenvazaDisplay.competitionName.orEmpty()
                ZenvazaChallengeLargeCardViewState(
                    id = mission.identifier,
                    concreteMissionIdentifier = mission.concreteMissionIdentifier,
                    status = mission.status,
                    logoUrl = zenvazaDisplay.logo.large.orEmpty(),
                    backgroundImage = background,
                    backgroundLightsImage = lights,
                    zenvazaChallengeAmountViewState = zenvazaChallengeAmountConverter.createAmountState(zenvazaDisplay.prizePool?.superReward?.amount ?: 0.0, isStroke = true),
                    largeCardSubtitle = getPrizeLabelRes(zenvazaDisplay.sport, zenvazaDisplay.prizePool?.superReward?.type ?: MissionPrizeType.REAL_MONEY),
                    headerCompetitionViewState = buildSportBadge(zenvazaDisplay.sport, competitionName.isNotEmpty(), competitionName),
                    eventDisplay = EventDisplayViewState(
                        EventDisplaySpecs(EventDisplaySize.LARGE),
                        zenvazaDisplay.iconsHome.large.orEmpty(),
                        appContext.getString(StringIds.bodyStringRes)!!,
                        zenvazaDisplay.iconsAway.large.orEmpty(),
                    ),
                    hasAnyEligibleBet = zenvazaDisplay.hasAnyEligibleBet,
                )
            }

            MissionStatus.EXPIRED,
            MissionStatus.FINISHED,
            MissionStatus.LOST,
            -> {
                // FINISHED and LOST choose their own string pair, and the else branch here can
                // only be EXPIRED, because this outer branch admits just three statuses.
                val (titleRes, descRes) = when (mission.status) {
                    MissionStatus.FINISHED -> MissionStrings.zenvazaFinishedTitle to MissionStrings.zenvazaFinishedDescription
                    MissionStatus.LOST -> {
                        // Both scores must be exactly 0. A null finalScore makes the first
                        // comparison false, so the second is never read. This null check is what
                        // lets away be read without a safe call. For example, 0-0 gives the
                        // sport-specific no-score strings, while 1-0 or no score gives the generic
                        // lost strings.
                        val isNull = zenvazaDisplay.finalScore?.home == 0 && zenvazaDisplay.finalScore.away == 0
                        if (isNull) {
                            when (zenvazaDisplay.sport) {
                                Sport.FOOTBALL -> MissionStrings.zenvazaLostNoScoreFootballTitle to MissionStrings.zenvazaLostNoScoreFootballDescription
                                Sport.RUGBY -> MissionStrings.zenvazaLostNoScoreRugbyTitle to MissionStrings.zenvazaLostNoScoreRugbyDescription
                            }
                        } else {
                            MissionStrings.zenvazaLostTitle to MissionStrings.zenvazaLostDescription
                        }
                    }

                    else -> MissionStrings.zenvazaExpiredTitle to MissionStrings.zenvazaExpiredDescription
                }

                // Small cards use the small background variants, while the team icons below still
                // use the large variants.
                val backgroundImage = zenvazaDisplay.background?.base?.small
                val lightsImage = zenvazaDisplay.background?.lights?.small
                val (background, lights) = resolveLabels(backgroundImage, lightsImage, zenvazaDisplay.sport)

                ZenvazaChallengeSmallCardViewState(
                    id = mission.identifier,
                    concreteMissionIdentifier = mission.concreteMissionIdentifier,
                    status = mission.status,
                    specs = when (mission.status) {
                        MissionStatus.EXPIRED,
                        MissionStatus.LOST,
                        -> ZenvazaSmallCardSpecs(ZenvazaSmallCardType.ERROR)
                        else -> ZenvazaSmallCardSpecs(ZenvazaSmallCardType.DEFAULT)
                    },
                    backgroundImage = background,
                    backgroundLightsImage = lights,
                    title = titleRes,
                    description = descRes,
                    eventDisplay = EventDisplayViewState(
                        EventDisplaySpecs(EventDisplaySize.SMALL),
                        iconHome = zenvazaDisplay.iconsHome.large.orEmpty(),
                        iconAway = zenvazaDisplay.iconsAway.large.orEmpty(),
                    ),
                )
            }
            else -> null
        }
    }

    /**
     * Terms mapping is done entirely by the injected terms converter.
     */
    fun toTncModel(tnc: MissionTnc): MissionTncViewState {
        return tncConverter.map(tnc)
    }
}
