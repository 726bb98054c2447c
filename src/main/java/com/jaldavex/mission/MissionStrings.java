/*
 * Collects the string resource ids of missions, leaderboards and their fullscreen messages as
 * static int constants, each assigned from one R.string entry. The values are ids, not text, and
 * are resolved through resources wherever they are shown. The names mix upper snake case, camel
 * case and one snake-case name. The style carries no meaning, and LATER and later hold the same
 * id.
 */
package com.jaldavex.mission;

/**
 * String ids of the missions, leaderboards and mission-related fullscreen messages.
 */
public final class MissionStrings {
    /**
     * The upper snake case names run down to ZERO_SCORE_LABEL; each still aliases a single
     * R.string entry.
     */
    public static final int CREDITS_DE_JEU_NON_RETIRABLES = R.string.credits_de_jeu_non_retirables;
    public static final int FALLBACK = R.string.fallback;
    public static final int FREEBET_DESCRIPTION_WITH = R.string.freebet_description_with;
    /**
     * LATER and the camel-case later below both point at R.string.later, so editing that resource
     * changes the text under either name.
     */
    public static final int LATER = R.string.later;
    /**
     * Leaderboards and missions each keep a header title apart from a screen title, so the two
     * texts can be worded separately.
     */
    public static final int LEADERBOARDS_HEADER_TITLE = R.string.leaderboards_header_title;
    public static final int LEADERBOARDS_TITLE = R.string.leaderboards_title;
    public static final int MISSIONS_HEADER_TITLE = R.string.missions_header_title;
    public static final int MISSIONS_TITLE = R.string.missions_title;
    public static final int OFFERED = R.string.offered;
    public static final int POINTS_UNIT = R.string.points_unit;
    public static final int ZERO_SCORE_LABEL = R.string.zero_score_label;
    /**
     * Each rule kind (bets, date, eligible bets, events, odds, stake) has its own title id; only
     * bets also has a value id, betsRuleValue.
     */
    public static final int betsRuleTitle = R.string.bets_rule_title;
    public static final int betsRuleValue = R.string.bets_rule_value;
    public static final int birthdayTitle = R.string.birthday_title;
    public static final int cardDescription = R.string.card_description;
    public static final int cardTitle = R.string.card_title;
    public static final int claimSubtitle = R.string.claim_subtitle;
    public static final int claimTitle = R.string.claim_title;
    /**
     * Claimable gifts and claimable rewards have separate description ids.
     */
    public static final int claimableGiftsDescription = R.string.claimable_gifts_description;
    public static final int claimableRewardsDescription = R.string.claimable_rewards_description;
    public static final int conditionsTitle = R.string.conditions_title;
    public static final int dateRuleTitle = R.string.date_rule_title;
    public static final int eligibleBetsRuleTitle = R.string.eligible_bets_rule_title;
    public static final int eventsRuleTitle = R.string.events_rule_title;
    /**
     * extraReward, extraRewardLabel and extraRewardWithGift are three separate ids.
     */
    public static final int extraReward = R.string.extra_reward;
    public static final int extraRewardLabel = R.string.extra_reward_label;
    public static final int extraRewardWithGift = R.string.extra_reward_with_gift;
    public static final int fallbackSubtitle = R.string.fallback_subtitle;
    public static final int finished = R.string.finished;
    /**
     * The super reward texts come as a football pair and a rugby pair, each with a freebet variant
     * and a plain one.
     */
    public static final int footballFreebetSuperReward = R.string.football_freebet_super_reward;
    public static final int footballSuperReward = R.string.football_super_reward;
    public static final int later = R.string.later;
    /**
     * leaderboardRankFirst and leaderboardRankPosition are separate ids, one for the first rank
     * and one for a position.
     */
    public static final int leaderboardRankFirst = R.string.leaderboard_rank_first;
    public static final int leaderboardRankPosition = R.string.leaderboard_rank_position;
    public static final int oddsRuleTitle = R.string.odds_rule_title;
    /**
     * Onboarding uses three step ids (card, conditions, reward), an opt-in title and description,
     * and four popin ids: title, description, go and later.
     */
    public static final int onboardingCardStep = R.string.onboarding_card_step;
    public static final int onboardingConditionsStep = R.string.onboarding_conditions_step;
    public static final int onboardingOptInDescription = R.string.onboarding_opt_in_description;
    public static final int onboardingOptInTitle = R.string.onboarding_opt_in_title;
    public static final int onboardingPopinDescription = R.string.onboarding_popin_description;
    public static final int onboardingPopinGo = R.string.onboarding_popin_go;
    public static final int onboardingPopinLater = R.string.onboarding_popin_later;
    public static final int onboardingPopinTitle = R.string.onboarding_popin_title;
    public static final int onboardingRewardStep = R.string.onboarding_reward_step;
    public static final int optOutHeaderTitle = R.string.opt_out_header_title;
    public static final int optinTitle = R.string.optin_title;
    public static final int rugbyFreebetSuperReward = R.string.rugby_freebet_super_reward;
    public static final int rugbySuperReward = R.string.rugby_super_reward;
    /**
     * The rules step has a title and three separate rule line ids.
     */
    public static final int rulesStepFreebetsNotEligible = R.string.rules_step_freebets_not_eligible;
    public static final int rulesStepMultipleBet = R.string.rules_step_multiple_bet;
    public static final int rulesStepSeveralChallenges = R.string.rules_step_several_challenges;
    public static final int rulesStepTitle = R.string.rules_step_title;
    /**
     * rules_dialog_message keeps snake case, like rules_dialog in MissionLayouts.
     */
    public static final int rules_dialog_message = R.string.rules_dialog_message;
    public static final int secondaryCtaText = R.string.secondary_cta_text;
    public static final int stakeRuleTitle = R.string.stake_rule_title;
    public static final int termsAndConditions = R.string.terms_and_conditions;
    public static final int understand = R.string.understand;
    public static final int upTo = R.string.up_to;
    /**
     * The large challenge card pairs a title with a subtitle, and the small one pairs a title with
     * a description.
     */
    public static final int zenvazaChallengeLargeCardSubtitle = R.string.zenvaza_challenge_large_card_subtitle;
    public static final int zenvazaChallengeLargeCardTitle = R.string.zenvaza_challenge_large_card_title;
    public static final int zenvazaChallengeSmallCardDescription = R.string.zenvaza_challenge_small_card_description;
    public static final int zenvazaChallengeSmallCardTitle = R.string.zenvaza_challenge_small_card_title;
    /**
     * The expired, finished and lost outcomes each have a title and a description; lost also has
     * no-score title and description pairs for football and for rugby.
     */
    public static final int zenvazaExpiredDescription = R.string.zenvaza_expired_description;
    public static final int zenvazaExpiredTitle = R.string.zenvaza_expired_title;
    public static final int zenvazaFinishedDescription = R.string.zenvaza_finished_description;
    public static final int zenvazaFinishedTitle = R.string.zenvaza_finished_title;
    public static final int zenvazaLostDescription = R.string.zenvaza_lost_description;
    public static final int zenvazaLostNoScoreFootballDescription = R.string.zenvaza_lost_no_score_football_description;
    public static final int zenvazaLostNoScoreFootballTitle = R.string.zenvaza_lost_no_score_football_title;
    public static final int zenvazaLostNoScoreRugbyDescription = R.string.zenvaza_lost_no_score_rugby_description;
    public static final int zenvazaLostNoScoreRugbyTitle = R.string.zenvaza_lost_no_score_rugby_title;
    public static final int zenvazaLostTitle = R.string.zenvaza_lost_title;

    /**
     * The private constructor keeps the class from being instantiated; it only carries constants.
     */
    private MissionStrings() {
    }
}
