/*
 * Each field copies one R.string id, so callers hold plain ints to pass to resource lookups.
 */
package translations;

/**
 * String ids of the leaderboard rules popup and the bank document checklist.
 */
public final class Strings {
    /**
     * The checklist ids share the documents_bank_account_checklist prefix, and the not_accepted
     * ids below share theirs; the last three fields follow neither prefix.
     */
    public static final int documents_bank_account_checklist_bank_name = R.string.documents_bank_account_checklist_bank_name;
    public static final int documents_bank_account_checklist_iban_swift = R.string.documents_bank_account_checklist_iban_swift;
    public static final int documents_bank_account_checklist_name = R.string.documents_bank_account_checklist_name;
    public static final int documents_bank_account_checklist_title = R.string.documents_bank_account_checklist_title;
    public static final int documents_bank_account_not_accepted_credit_card = R.string.documents_bank_account_not_accepted_credit_card;
    public static final int documents_bank_account_not_accepted_multibanco = R.string.documents_bank_account_not_accepted_multibanco;
    public static final int documents_bank_account_not_accepted_title = R.string.documents_bank_account_not_accepted_title;
    public static final int how_to_play = R.string.how_to_play;
    public static final int ok = R.string.ok;
    public static final int live = R.string.live;
}
