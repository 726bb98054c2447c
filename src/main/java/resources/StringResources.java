/*
 * Maps R.string ids to int constants under three naming styles: camelCase, snake_case copied from
 * the resource, and mixed forms such as cta_accountMenu_idDocuments. Each field must be used
 * exactly as spelled, because none of them follows one rule.
 */
package resources;

/**
 * String ids of the documents, login and offer screens.
 */
public final class StringResources {
    public static final int betOnTurf = R.string.bet_on_turf;
    /**
     * The value is the id of a date format resource, not the pattern itself, so it must be
     * resolved to text before it reaches a date formatter.
     */
    public static final int bettingHistory_filterDatePickerButton_dateFormat = R.string.betting_history_filter_date_picker_button_date_format;
    public static final int buttonLabel = R.string.button_label;
    public static final int competitionsTitle = R.string.competitions_title;
    public static final int cta_accountMenu_idDocuments = R.string.cta_account_menu_id_documents;
    public static final int digestIbanTitle = R.string.digest_iban_title;
    public static final int ibanSubmitLabel = R.string.iban_submit_label;
    /**
     * The close account popup has a title, a text and two buttons; the confirm popup has only a
     * text. The external technical error popup has a title, a text and a button2 with no button1
     * here, and identity_popup_close is a separate close label.
     */
    public static final int identity_closeaccount_popup_button1 = R.string.identity_closeaccount_popup_button1;
    public static final int identity_closeaccount_popup_button2 = R.string.identity_closeaccount_popup_button2;
    public static final int identity_closeaccount_popup_text = R.string.identity_closeaccount_popup_text;
    public static final int identity_closeaccount_popup_title = R.string.identity_closeaccount_popup_title;
    public static final int identity_closeaccountconfirm_popup_text = R.string.identity_closeaccountconfirm_popup_text;
    public static final int identity_externaltechnicalerror_popup_button2 = R.string.identity_externaltechnicalerror_popup_button2;
    public static final int identity_externaltechnicalerror_popup_text = R.string.identity_externaltechnicalerror_popup_text;
    public static final int identity_externaltechnicalerror_popup_title = R.string.identity_externaltechnicalerror_popup_title;
    public static final int identity_popup_close = R.string.identity_popup_close;
    public static final int liveSectionTitle = R.string.live_section_title;
    /**
     * message and title are generic resource names with no screen prefix; titleFemale and
     * titleMale are separate resources, so the caller picks one.
     */
    public static final int message = R.string.message;
    public static final int personalInformationTitle = R.string.personal_information_title;
    public static final int restrictedAccessButton = R.string.restricted_access_button;
    public static final int restrictedAccessMessage = R.string.restricted_access_message;
    public static final int restrictedAccessTitle = R.string.restricted_access_title;
    public static final int sportsTitle = R.string.sports_title;
    public static final int submitLabel = R.string.submit_label;
    public static final int title = R.string.title;
    public static final int titleFemale = R.string.title_female;
    public static final int titleMale = R.string.title_male;
    public static final int topScorersTitle = R.string.top_scorers_title;
    /**
     * The turf group holds a hint, a reopening hint, a label, a section name and a title, with
     * betOnTurf above.
     */
    public static final int turfHint = R.string.turf_hint;
    public static final int turfLabel = R.string.turf_label;
    public static final int turfReopeningHint = R.string.turf_reopening_hint;
    public static final int turfSectionName = R.string.turf_section_name;
    public static final int turfTitle = R.string.turf_title;
    public static final int velvaRoTitle = R.string.velva_ro_title;

    /**
     * The private constructor keeps this a constants-only holder.
     */
    private StringResources() {
    }
}
