/*
 * Names the string ids of the referral screens as constants copied from R.string. The class keeps
 * no state.
 */
package resources;

/**
 * String ids of the referral screens (copy label, share text, the referral centre's help,
 * empty and error texts).
 */
public final class DocumentType2 {
    /**
     * copiedText and copyText are separate strings, referral_tool_copied_code_title and
     * referral_tool_copy_code_title. Their names differ by one word, so check which one a caller
     * needs.
     */
    public static final int copiedText = R.string.referral_tool_copied_code_title;
    public static final int copyText = R.string.referral_tool_copy_code_title;
    public static final int shareBonusText = R.string.referral_share_bonus_text;
    public static final int helpTitle = R.string.referral_center_help_title;
    /**
     * The three help paragraphs are separate ids, from first to third, and each is read on its
     * own.
     */
    public static final int helpFirstParagraph = R.string.referral_center_help_paragraph_1;
    public static final int helpSecondParagraph = R.string.referral_center_help_paragraph_2;
    public static final int helpThirdParagraph = R.string.referral_center_help_paragraph_3;
    public static final int helpCta = R.string.referral_center_help_cta;
    public static final int emptyTitle = R.string.referral_center_empty_title;
    public static final int emptyMessage = R.string.referral_center_empty_message;
    /**
     * The error title, message and call-to-action ids belong to the referral centre, like the help
     * and empty texts above.
     */
    public static final int errorTitle = R.string.referral_center_error_title;
    public static final int errorMessage = R.string.referral_center_error_message;
    public static final int errorCta = R.string.referral_center_error_cta;

    private DocumentType2() {
    }
}
