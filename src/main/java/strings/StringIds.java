/*
 * Gives each string resource a field holding its R.string id, so other code can name a text
 * through this one holder instead of the generated R class. Each field only copies the generated
 * id, and the text itself stays in the string resources. A field's name need not match its
 * resource's name: addIbanTitle holds add_iban_title. The class keeps no state and computes
 * nothing beyond these copies.
 */
package strings;

/**
 * String ids of the account closure, exclusion and bank document screens.
 */
public final class StringIds {
    /**
     * The account_closure_ fields keep their resource names as written. Renaming a field here
     * changes only the Java name and leaves the resource and its translations untouched.
     */
    public static final int account_closure_cancel_button = R.string.account_closure_cancel_button;
    public static final int account_closure_confirm_button = R.string.account_closure_confirm_button;
    public static final int account_closure_confirmation_message = R.string.account_closure_confirmation_message;
    public static final int account_closure_explanatory_text = R.string.account_closure_explanatory_text;
    public static final int account_closure_modal_title = R.string.account_closure_modal_title;
    public static final int account_closure_permanent_item_title = R.string.account_closure_permanent_item_title;
    public static final int account_closure_subtitle = R.string.account_closure_subtitle;
    public static final int account_closure_success_message = R.string.account_closure_success_message;
    /**
     * The permanent and temporary item titles are two separate resources, so each is looked up by
     * its own id.
     */
    public static final int account_closure_temporary_item_title = R.string.account_closure_temporary_item_title;
    public static final int account_closure_title = R.string.account_closure_title;
    /**
     * These three fields use the account_deactivation_ prefix, not account_closure_, so a search
     * by one prefix misses the other.
     */
    public static final int account_deactivation_success_button = R.string.account_deactivation_success_button;
    public static final int account_deactivation_success_subtitle = R.string.account_deactivation_success_subtitle;
    public static final int account_deactivation_success_title = R.string.account_deactivation_success_title;
    /**
     * Below, camelCase fields turn their snake_case resource names into camelCase, while
     * snake_case fields keep them. When tracing a text, search by the resource name.
     */
    public static final int addIbanTitle = R.string.add_iban_title;
    public static final int bankDocumentDescription = R.string.bank_document_description;
    /**
     * close and closeLabel point to two different resources, close and close_label.
     * WebViewStrings.closeLabel holds close_label, not close.
     */
    public static final int close = R.string.close;
    public static final int closeLabel = R.string.close_label;
    public static final int discoverResponsibleGaming = R.string.discover_responsible_gaming;
    /**
     * error_message and error_title are the same resources that Strings.ERROR_MESSAGE and
     * WebViewStrings.errorMessage and errorTitle hold. Editing either text changes it under all of
     * those fields at once.
     */
    public static final int error_message = R.string.error_message;
    public static final int error_title = R.string.error_title;
    /**
     * The exclusion_confirmation_ and exclusion_error_ fields are a set of their own, apart from
     * the self_exclusion_ ones further down.
     */
    public static final int exclusion_confirmation_cancel = R.string.exclusion_confirmation_cancel;
    public static final int exclusion_confirmation_confirm = R.string.exclusion_confirmation_confirm;
    public static final int exclusion_confirmation_message = R.string.exclusion_confirmation_message;
    public static final int exclusion_confirmation_title = R.string.exclusion_confirmation_title;
    public static final int exclusion_error_message = R.string.exclusion_error_message;
    public static final int exclusion_error_title = R.string.exclusion_error_title;
    public static final int freebetDescription = R.string.freebet_description;
    public static final int freebetsTitle = R.string.freebets_title;
    /**
     * The four howToFindRib fields each hold a separate resource under the how_to_find_rib_
     * prefix.
     */
    public static final int howToFindRibCounter = R.string.how_to_find_rib_counter;
    public static final int howToFindRibOnline = R.string.how_to_find_rib_online;
    public static final int howToFindRibStatement = R.string.how_to_find_rib_statement;
    public static final int howToFindRibTitle = R.string.how_to_find_rib_title;
    public static final int ibanQuestion = R.string.iban_question;
    public static final int ibanSavedButton = R.string.iban_saved_button;
    public static final int ibanSavedMessage = R.string.iban_saved_message;
    public static final int ibanSavedTitle = R.string.iban_saved_title;
    public static final int ibanWarning = R.string.iban_warning;
    public static final int invalidIbanError = R.string.invalid_iban_error;
    public static final int limitedProfile = R.string.limited_profile;
    public static final int limitsDescription = R.string.limits_description;
    /**
     * The m_ fields keep their resource names as they stand, prefix included.
     */
    public static final int m_account_exclude = R.string.m_account_exclude;
    public static final int m_exclude_contact = R.string.m_exclude_contact;
    public static final int m_exclude_question = R.string.m_exclude_question;
    public static final int noRiskTitle = R.string.no_risk_title;
    public static final int notAcceptedDocuments = R.string.not_accepted_documents;
    public static final int ok_button = R.string.ok_button;
    public static final int playerTypeTitle = R.string.player_type_title;
    /**
     * Unlike the closure and self-exclusion sets, the reactivation_ set has no subtitle,
     * explanatory text or item titles.
     */
    public static final int reactivation_cancel_button = R.string.reactivation_cancel_button;
    public static final int reactivation_confirm_button = R.string.reactivation_confirm_button;
    public static final int reactivation_confirmation_message = R.string.reactivation_confirmation_message;
    public static final int reactivation_modal_title = R.string.reactivation_modal_title;
    public static final int reactivation_success_message = R.string.reactivation_success_message;
    public static final int rewardSeparator = R.string.reward_separator;
    public static final int ribRequirementData = R.string.rib_requirement_data;
    /**
     * The rules_ fields hold two tab labels (conditions_tab and rewards_tab) and the title and
     * description resources.
     */
    public static final int rules_bet_type_title = R.string.rules_bet_type_title;
    public static final int rules_conditions_tab = R.string.rules_conditions_tab;
    public static final int rules_dates_description = R.string.rules_dates_description;
    public static final int rules_dates_title = R.string.rules_dates_title;
    public static final int rules_event_title = R.string.rules_event_title;
    public static final int rules_maximum_reward_title = R.string.rules_maximum_reward_title;
    public static final int rules_minimum_odds_title = R.string.rules_minimum_odds_title;
    public static final int rules_minimum_selection_title = R.string.rules_minimum_selection_title;
    public static final int rules_minimum_stake_title = R.string.rules_minimum_stake_title;
    public static final int rules_rewards_tab = R.string.rules_rewards_tab;
    public static final int rules_title = R.string.rules_title;
    public static final int save = R.string.save;
    public static final int selectDocument = R.string.select_document;
    /**
     * The self_exclusion_ set has the same ten suffixes as account_closure_, plus
     * additional_explanatory_text.
     */
    public static final int self_exclusion_additional_explanatory_text = R.string.self_exclusion_additional_explanatory_text;
    public static final int self_exclusion_cancel_button = R.string.self_exclusion_cancel_button;
    public static final int self_exclusion_confirm_button = R.string.self_exclusion_confirm_button;
    public static final int self_exclusion_confirmation_message = R.string.self_exclusion_confirmation_message;
    public static final int self_exclusion_explanatory_text = R.string.self_exclusion_explanatory_text;
    public static final int self_exclusion_modal_title = R.string.self_exclusion_modal_title;
    public static final int self_exclusion_permanent_item_title = R.string.self_exclusion_permanent_item_title;
    public static final int self_exclusion_subtitle = R.string.self_exclusion_subtitle;
    public static final int self_exclusion_success_message = R.string.self_exclusion_success_message;
    public static final int self_exclusion_temporary_item_title = R.string.self_exclusion_temporary_item_title;
    public static final int self_exclusion_title = R.string.self_exclusion_title;
    public static final int weeklyDepositBlocked = R.string.weekly_deposit_blocked;
    public static final int winningsDescription = R.string.winnings_description;

    /**
     * The constructor is private and empty, so no other class can create an instance and the
     * fields are only reached statically.
     */
    private StringIds() {
    }
}
