/*
 * Holds R.string ids for the bet recap and sport reward screens as static int constants. Nothing
 * here resolves a text, and the private constructor leaves the class without instances.
 */
package strings;

/**
 * String ids of the bet recap and sport screens.
 */
public final class IntRes {
    /**
     * Constants are in alphabetical order, so the ids that belong to no sport (cash, freebet,
     * live, reward and super) sit between and around the football and rugby groups.
     */
    public static final int allBetsValidatedSubtitle = R.string.all_bets_validated_subtitle;
    public static final int cashRewardSubtext = R.string.cash_reward_subtext;
    /**
     * The football group covers the bets count, the button, the first and second descriptions with
     * their sub-descriptions, a reward label, and reward descriptions in plain, freebet and super
     * variants.
     */
    public static final int footballBetsCountSubtext = R.string.football_bets_count_subtext;
    public static final int footballButtonText = R.string.football_button_text;
    public static final int footballFirstDescription = R.string.football_first_description;
    public static final int footballFirstSubDescription = R.string.football_first_sub_description;
    public static final int footballFreebetRewardDescription = R.string.football_freebet_reward_description;
    public static final int footballFreebetSuperRewardDescription = R.string.football_freebet_super_reward_description;
    public static final int footballRewardDescription = R.string.football_reward_description;
    public static final int footballRewardLabel = R.string.football_reward_label;
    public static final int footballSecondDescription = R.string.football_second_description;
    public static final int footballSecondSubDescription = R.string.football_second_sub_description;
    public static final int footballSuperRewardDescription = R.string.football_super_reward_description;
    public static final int freebetRewardSubtext = R.string.freebet_reward_subtext;
    public static final int liveInformationSubtitle = R.string.live_information_subtitle;
    public static final int rewardCardTitle = R.string.reward_card_title;
    /**
     * The eleven rugby ids match the eleven football ids one for one, with rugby_ in place of
     * football_ in each resource key.
     */
    public static final int rugbyBetsCountSubtext = R.string.rugby_bets_count_subtext;
    public static final int rugbyButtonText = R.string.rugby_button_text;
    public static final int rugbyFirstDescription = R.string.rugby_first_description;
    public static final int rugbyFirstSubDescription = R.string.rugby_first_sub_description;
    public static final int rugbyFreebetRewardDescription = R.string.rugby_freebet_reward_description;
    public static final int rugbyFreebetSuperRewardDescription = R.string.rugby_freebet_super_reward_description;
    public static final int rugbyRewardDescription = R.string.rugby_reward_description;
    public static final int rugbyRewardLabel = R.string.rugby_reward_label;
    public static final int rugbySecondDescription = R.string.rugby_second_description;
    public static final int rugbySecondSubDescription = R.string.rugby_second_sub_description;
    public static final int rugbySuperRewardDescription = R.string.rugby_super_reward_description;
    /**
     * superRewardLabel has no per-sport variant, unlike footballRewardLabel and rugbyRewardLabel.
     */
    public static final int superRewardLabel = R.string.super_reward_label;

    private IntRes() {
    }
}
