/*
 * Gathers string ids for account closure, self-exclusion, logout, deposit, live chat, legal links
 * and withdrawal as int constants taken from R.string. Fields sit in alphabetical order, with the
 * two upper-case mission reward constants first because upper-case letters sort before lower-case
 * ones. Keeping that order makes a missing or duplicated entry easy to spot.
 */
package resources;

/**
 * String ids of the account, exclusion and payment screens.
 */
public final class StringIds {
    /**
     * Both mission reward ids are plain ints; which one applies is decided where they are used,
     * not here.
     */
    public static final int MISSION_REWARD_DEFAULT = R.string.mission_reward_default;
    public static final int MISSION_REWARD_WITH_LIMIT = R.string.mission_reward_with_limit;
    /**
     * The account closure group holds a title, a subtitle, a message, an explanatory text, and a
     * modal with title, content, confirm and cancel. The self-exclusion group below has the same
     * shape and adds an error title, body and call to action.
     */
    public static final int accountClosureExplanatoryText = R.string.account_closure_explanatory_text;
    public static final int accountClosureMessage = R.string.account_closure_message;
    public static final int accountClosureModalCancel = R.string.account_closure_modal_cancel;
    public static final int accountClosureModalConfirm = R.string.account_closure_modal_confirm;
    public static final int accountClosureModalContent = R.string.account_closure_modal_content;
    public static final int accountClosureModalTitle = R.string.account_closure_modal_title;
    public static final int accountClosureSubtitle = R.string.account_closure_subtitle;
    public static final int accountClosureTitle = R.string.account_closure_title;
    public static final int depositRequiredTitle = R.string.deposit_required_title;
    public static final int emailSubject = R.string.email_subject;
    /**
     * These four are unprefixed error texts. errorMessage is R.string.error_message, the same id
     * Strings.errorMessage holds, so editing that resource changes both.
     */
    public static final int errorButton = R.string.error_button;
    public static final int errorContent = R.string.error_content;
    public static final int errorMessage = R.string.error_message;
    public static final int errorTitle = R.string.error_title;
    public static final int insufficientBalanceMessage = R.string.insufficient_balance_message;
    public static final int justifiedSelfExclusionDescription = R.string.justified_self_exclusion_description;
    public static final int justifiedSelfExclusionTitle = R.string.justified_self_exclusion_title;
    public static final int laterButton = R.string.later_button;
    public static final int liveChatUnavailableDescription = R.string.live_chat_unavailable_description;
    public static final int liveChatUnavailableTagLine = R.string.live_chat_unavailable_tag_line;
    public static final int liveChatUnavailableTitle = R.string.live_chat_unavailable_title;
    public static final int logoutCancel = R.string.logout_cancel;
    public static final int logoutConfirm = R.string.logout_confirm;
    public static final int logoutMessage = R.string.logout_message;
    public static final int logoutTitle = R.string.logout_title;
    public static final int makeDepositButton = R.string.make_deposit_button;
    public static final int myAccountTitle = R.string.my_account_title;
    public static final int paymentMethodsTitle = R.string.payment_methods_title;
    public static final int privacyPolicy = R.string.privacy_policy;
    /**
     * reactivationDateLabel pairs with validateReactivationDate further down, the label and the
     * action of the same date step.
     */
    public static final int reactivationDateLabel = R.string.reactivation_date_label;
    /**
     * These two keep the snake_case of their resource names instead of their neighbours'
     * camelCase; callers must use them exactly as written.
     */
    public static final int reoffer_odds_changed_title = R.string.reoffer_odds_changed_title;
    public static final int reoffer_title = R.string.reoffer_title;
    public static final int selfExclusionErrorBody = R.string.self_exclusion_error_body;
    public static final int selfExclusionErrorCta = R.string.self_exclusion_error_cta;
    public static final int selfExclusionErrorTitle = R.string.self_exclusion_error_title;
    public static final int selfExclusionExplanatoryText = R.string.self_exclusion_explanatory_text;
    public static final int selfExclusionMessage = R.string.self_exclusion_message;
    public static final int selfExclusionModalCancel = R.string.self_exclusion_modal_cancel;
    public static final int selfExclusionModalConfirm = R.string.self_exclusion_modal_confirm;
    public static final int selfExclusionModalContent = R.string.self_exclusion_modal_content;
    public static final int selfExclusionModalTitle = R.string.self_exclusion_modal_title;
    public static final int selfExclusionSubtitle = R.string.self_exclusion_subtitle;
    public static final int selfExclusionTitle = R.string.self_exclusion_title;
    /**
     * Of the exclusion kinds, temporary exclusion has only a title, while justified self-exclusion
     * and the voluntary gambling ban each have a title and a description.
     */
    public static final int temporaryExclusionTitle = R.string.temporary_exclusion_title;
    public static final int termsAndConditions = R.string.terms_and_conditions;
    public static final int validateReactivationDate = R.string.validate_reactivation_date;
    public static final int voluntaryGamblingBanDescription = R.string.voluntary_gambling_ban_description;
    public static final int voluntaryGamblingBanTitle = R.string.voluntary_gambling_ban_title;
    /**
     * The withdrawal group holds a title, cancel and continue labels, a bonus note, and three
     * blocking texts: invalid amount, missing activation code, and missing documents, the last
     * paired with a go-to-documents action.
     */
    public static final int withdrawalBonusInformation = R.string.withdrawal_bonus_information;
    public static final int withdrawalCancel = R.string.withdrawal_cancel;
    public static final int withdrawalContinue = R.string.withdrawal_continue;
    public static final int withdrawalGoToDocuments = R.string.withdrawal_go_to_documents;
    public static final int withdrawalInvalidAmount = R.string.withdrawal_invalid_amount;
    public static final int withdrawalMissingActivationCode = R.string.withdrawal_missing_activation_code;
    public static final int withdrawalMissingDocuments = R.string.withdrawal_missing_documents;
    public static final int withdrawalTitle = R.string.withdrawal_title;

    /**
     * The private constructor keeps this a constants-only holder.
     */
    private StringIds() {
    }
}
