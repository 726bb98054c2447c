/*
 * Gives limits, opt-in and stream texts fields holding their R.string ids, so callers name them
 * through this class rather than R. Each field only copies the generated id, and no value is
 * computed. Field names mix three styles, upper case, snake_case and camelCase. Snake_case fields
 * keep their resource name, and camelCase ones convert it.
 */
package strings;

/**
 * String ids of the limits, opt-in and stream screens.
 */
public final class StringResources {
    /**
     * OPT_IN_CTA is upper case while its resource is opt_in_cta. A field name's case has no effect
     * on the id it holds.
     */
    public static final int OPT_IN_CTA = R.string.opt_in_cta;
    /**
     * amount_boundary_hint and time_boundary_hint are separate resources. An amount field and a
     * time field each need their own id.
     */
    public static final int amount_boundary_hint = R.string.amount_boundary_hint;
    public static final int automatic_withdrawal_info_message = R.string.automatic_withdrawal_info_message;
    public static final int automatic_withdrawal_label = R.string.automatic_withdrawal_label;
    public static final int bet_limits_title = R.string.bet_limits_title;
    public static final int bonusInfo = R.string.bonus_info;
    /**
     * The daily_ and monthly_ sets match for the bet sport and time label and info message, and
     * each bet limit also has its own _inconsistent text.
     */
    public static final int daily_bet_limit_inconsistent = R.string.daily_bet_limit_inconsistent;
    public static final int daily_bet_sport_info_message = R.string.daily_bet_sport_info_message;
    public static final int daily_bet_sport_label = R.string.daily_bet_sport_label;
    public static final int daily_time_info_message = R.string.daily_time_info_message;
    public static final int daily_time_label = R.string.daily_time_label;
    public static final int deposit_withdrawal_limits_title = R.string.deposit_withdrawal_limits_title;
    /**
     * There are eight _universe_title fields: deposits, monthly_loss, poker, poker_time, sports,
     * time_on_site, turf and withdrawals. Alphabetical order scatters them through the class.
     */
    public static final int deposits_universe_title = R.string.deposits_universe_title;
    public static final int emptyMarketsSubtitle = R.string.empty_markets_subtitle;
    public static final int emptyMarketsTitle = R.string.empty_markets_title;
    public static final int endedMatchSubtitle = R.string.ended_match_subtitle;
    public static final int endedMatchTitle = R.string.ended_match_title;
    /**
     * The plain and freebet balance messages are two resources, so each one is edited separately.
     */
    public static final int insufficientBalance = R.string.insufficient_balance;
    public static final int insufficientFreebetBalance = R.string.insufficient_freebet_balance;
    public static final int limit_out_of_range = R.string.limit_out_of_range;
    public static final int limits_alert_title = R.string.limits_alert_title;
    /**
     * The load error and the update error are two resources, so the two failures can carry
     * different texts.
     */
    public static final int limits_load_error_message = R.string.limits_load_error_message;
    public static final int limits_modal_button = R.string.limits_modal_button;
    public static final int limits_update_error_message = R.string.limits_update_error_message;
    public static final int limits_updated_title = R.string.limits_updated_title;
    public static final int monthly_bet_limit_inconsistent = R.string.monthly_bet_limit_inconsistent;
    public static final int monthly_bet_sport_info_message = R.string.monthly_bet_sport_info_message;
    public static final int monthly_bet_sport_label = R.string.monthly_bet_sport_label;
    /**
     * Only the monthly_ set has loss fields: info message, label, placeholder and universe title.
     */
    public static final int monthly_loss_info_message = R.string.monthly_loss_info_message;
    public static final int monthly_loss_label = R.string.monthly_loss_label;
    public static final int monthly_loss_placeholder = R.string.monthly_loss_placeholder;
    public static final int monthly_loss_universe_title = R.string.monthly_loss_universe_title;
    public static final int monthly_time_info_message = R.string.monthly_time_info_message;
    public static final int monthly_time_label = R.string.monthly_time_label;
    public static final int pending_limit_message = R.string.pending_limit_message;
    public static final int poker_time_universe_title = R.string.poker_time_universe_title;
    public static final int poker_universe_title = R.string.poker_universe_title;
    /**
     * The pre_update_ fields hold three resources, the cancel button, the confirm button and the
     * message.
     */
    public static final int pre_update_cancel_button = R.string.pre_update_cancel_button;
    public static final int pre_update_confirm_button = R.string.pre_update_confirm_button;
    public static final int pre_update_message = R.string.pre_update_message;
    public static final int recapTitle = R.string.recap_title;
    /**
     * remaining_amount_label and remaining_time_label are separate resources, one per kind of
     * limit.
     */
    public static final int remaining_amount_label = R.string.remaining_amount_label;
    public static final int remaining_time_label = R.string.remaining_time_label;
    public static final int seeAllBets = R.string.see_all_bets;
    public static final int sportHeaderTitle = R.string.sport_header_title;
    public static final int sports_universe_title = R.string.sports_universe_title;
    /**
     * str_not_available keeps its resource name, prefix included.
     */
    public static final int str_not_available = R.string.str_not_available;
    public static final int time_boundary_hint = R.string.time_boundary_hint;
    public static final int time_limits_title = R.string.time_limits_title;
    public static final int time_on_site_universe_title = R.string.time_on_site_universe_title;
    /**
     * time_unit_fr and time_unit_pl are two resources. The suffixes are kept as they stand.
     */
    public static final int time_unit_fr = R.string.time_unit_fr;
    public static final int time_unit_pl = R.string.time_unit_pl;
    public static final int tncContent = R.string.tnc_content;
    public static final int tncTitle = R.string.tnc_title;
    public static final int topCompetitionsTitle = R.string.top_competitions_title;
    public static final int turf_universe_title = R.string.turf_universe_title;
    /**
     * The weekly_ fields have info titles for bet, deposit and poker time. weekly_bet has three
     * info messages (poker, sport and turf) under one title.
     */
    public static final int weekly_bet_info_title = R.string.weekly_bet_info_title;
    public static final int weekly_bet_placeholder = R.string.weekly_bet_placeholder;
    public static final int weekly_bet_poker_info_message = R.string.weekly_bet_poker_info_message;
    public static final int weekly_bet_sport_info_message = R.string.weekly_bet_sport_info_message;
    public static final int weekly_bet_turf_info_message = R.string.weekly_bet_turf_info_message;
    public static final int weekly_deposit_info_message = R.string.weekly_deposit_info_message;
    public static final int weekly_deposit_info_title = R.string.weekly_deposit_info_title;
    public static final int weekly_deposit_placeholder = R.string.weekly_deposit_placeholder;
    public static final int weekly_poker_time_info_message = R.string.weekly_poker_time_info_message;
    public static final int weekly_poker_time_info_title = R.string.weekly_poker_time_info_title;
    public static final int weekly_poker_time_placeholder = R.string.weekly_poker_time_placeholder;
    public static final int withdrawals_universe_title = R.string.withdrawals_universe_title;

    /**
     * Private and empty, so the class only holds static ids and is never created from outside.
     */
    private StringResources() {
    }
}
